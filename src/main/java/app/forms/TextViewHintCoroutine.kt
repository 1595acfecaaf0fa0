package app.forms

import android.widget.TextView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

suspend fun bindTextHint(flow: Flow<*>, fast: Boolean, textView: TextView) {
    // Suspends while collecting; fast collects flow.conflate(), and each emission goes to TextSetter.
    val target = if (fast) flow.conflate() else flow
        target.collect(collector = TextSetter(textView))
}
