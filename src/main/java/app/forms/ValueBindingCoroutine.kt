package app.forms

import android.content.Context
import android.widget.TextView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.w

suspend fun bindTextValue(
    flow: Flow<CharSequence?>,
    fastOnly: Boolean,
    textView: TextView,
    element: TextElement,
    context: Context
) {
    // Suspends while collecting; each value goes to TextBindingCollector along with this view,
    // element and context.
    val target = if (fastOnly) flow.w() else flow
    target.collect(
        TextBindingCollector(
            textView = textView,
            element = element,
            context = context
        )
    )
}
