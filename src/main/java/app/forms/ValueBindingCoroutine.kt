/*
 * Suspends while it collects the flow into TextBindingCollector for the element's text view. With
 * fastOnly, the flow is conflated, so a slow collector sees only the latest value.
 */
package app.forms

import android.content.Context
import android.widget.TextView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

suspend fun bindTextValue(
    flow: Flow<CharSequence?>,
    fastOnly: Boolean,
    textView: TextView,
    element: TextElement,
    context: Context
) {
    val target = if (fastOnly) flow.conflate() else flow
    target.collect(
        TextBindingCollector(
            textView,
            element,
            context
        )
    )
}
