package app.forms

import android.widget.TextView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.w

suspend fun bindTextHint(flow: Flow<*>, fast: Boolean, textView: TextView) {
    // Suspends while collecting; fast collects flow.w(), and each emission goes to TextSetter.
    val target = if (fast) flow.w() else flow
        target.collect(collector = TextSetter(textView))
}
