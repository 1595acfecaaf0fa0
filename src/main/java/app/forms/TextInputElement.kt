/*
 * Builds a one-line settings row: a title label that takes the free width, then an EditText
 * limited to maxLength characters. Changes typed in the field are passed to TextChangeWatcher,
 * which gets this element. execute sends its first argument to onNewValue. fetchValues returns
 * only the value given at construction.
 */
package app.forms

import android.content.Context
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import app.ui6.resolveThemeInt
import app.util2.CommonUtils

class TextInputElement(
    private val title: CharSequence,
    private val value: CharSequence?,
    private val maxLength: Int = 50, // Default max length
    @JvmField val onNewValue: (String) -> Unit,
    override val id: String = title.toElementId(),
    override val description: String = title.toString()
) : SettingsItem {
    override fun createView(context: Context, lifecycleScope: LifecycleCoroutineScope): View {
        val container = LinearLayout(context).apply {
            setVerticalGravity(Gravity.CENTER_VERTICAL)
            orientation = LinearLayout.HORIZONTAL
        }
        val titleParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Weight 1 gives the title all leftover width. This pushes the EditText to the row's
            // end at its own width, between 56 and 200 dp.
            weight = 1f // Allow title to take available space
        }
        val title = TextView(context).apply {
            val colorInt = resolveThemeInt(context, android.R.attr.textColorPrimary)
            if (colorInt != null) setTextColor(colorInt)
            text = "$title:"
        }
        val editText = EditText(context).apply {
            // Set max length
            filters += InputFilter.LengthFilter(maxLength)
            gravity = Gravity.CENTER_HORIZONTAL // Center horizontally
            minWidth = CommonUtils.dpToPx(56).toInt() // Minimum width
            maxWidth = CommonUtils.dpToPx(200).toInt() // Maximum width
            // A null or blank value leaves the field empty with an "N/A" hint, so whitespace-only
            // text is never placed in the field.
            if (value.isNullOrBlank()) {
                hint = "N/A"
            } else {
                setText(value)
            }

            // Report edits back to the element
            addTextChangedListener(TextChangeWatcher(this@TextInputElement))
        }
        container.addView(title, titleParams)
        container.addView(editText)
        return container
    }

    override fun execute(vararg input: String) {
        // Throws an IllegalStateException when no argument is given. Any arguments after the first
        // are ignored.
        onNewValue(input.firstOrNull() ?: error("element $id required one text argument"))
    }

    override suspend fun fetchValues(vararg arg: String): String? {
        // value is a val set at construction, so edits made in the field never change what this
        // returns.
        return this.value?.toString()
    }
}
