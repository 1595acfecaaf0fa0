/*
 * Builds a read-only settings item that shows "title: value" in one TextView. createView first
 * draws the empty state, which is hidden. It then anchors the optional popup to the view so a tap
 * opens it. Last, it launches a coroutine that hands each emission of the value flow to
 * TextBindingCollector. fetchValues reads only the flow's first value, and execute always throws.
 */
package app.forms

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import app.ui6.resolveThemeInt
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class TextElement(val title: CharSequence, private val value: Flow<CharSequence?>,
                  val popup: ListPopupWindow? = null, override val id: String = title.toElementId(),
                override val description: String = title.toString()) : SettingsItem {
    override fun createView(context: Context, lifecycleScope: LifecycleCoroutineScope): View {
        val textView = TextView(context).apply {
            val colorInt = resolveThemeInt(context, android.R.attr.textColorPrimary)
            if (colorInt != null) setTextColor(colorInt)
        }

        // With a null value the view holds only the bold title and ": ", and stays hidden until a
        // non-null value is shown.
        updateText(textView, this, context, null) // Initial empty state

        // Anchoring makes the popup open against this text view, and the click listener is what
        // shows it.
        popup?.let { dialog ->
            dialog.anchorView = textView
            textView.setOnClickListener {
                dialog.show()
            }
        }

        // Collection suspends until lifecycleScope is cancelled. fastOnly = false, so every value
        // is processed rather than only the latest.
        lifecycleScope.launch(EmptyCoroutineContext) {
            bindTextValue(value, fastOnly = false, textView, this@TextElement, context)
        }

        return textView
    }

    override fun execute(vararg input: String) {
        // This element has no action, so any execute call throws an IllegalStateException.
        error("element $id can't perform an action")
    }

    override suspend fun fetchValues(vararg arg: String): String? {
        // Suspends until the first emission or the end of the flow. It returns null if the flow is
        // empty or its first value is null.
        return value.firstOrNull()?.toString()
    }

    companion object {
        @JvmStatic
        fun updateText(
            textView: TextView,
            element: TextElement,
            context: Context,
            value: CharSequence?
        ) {
            // Combine title and value with adjusted styling
            val fullText = SpannableStringBuilder().apply {
                append(element.title, StyleSpan(Typeface.BOLD), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(": ") // regular space, no bold
                value?.let {

                    // Only plain String values get the theme's secondary text colour, or black if
                    // the attribute does not resolve. Other CharSequence types, such as spanned
                    // text, are appended as they are and keep their own spans.
                    if (it is String) {
                        val color = resolveThemeInt(context, android.R.attr.textColorSecondary)
                            append(it, ForegroundColorSpan(color ?: Color.BLACK),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                    }
                    else append(it)
                }
            }

            textView.text = fullText
            // The whole view is hidden whenever the value is null, including the initial state
            // drawn by createView.
            textView.isVisible = value != null
        }
    }
}
