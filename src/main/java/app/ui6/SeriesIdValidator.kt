/*
 * Holds static helpers for message formatting and text field conversion. formatMessage turns each
 * argument into a string, tolerating nulls and toString calls that throw, then substitutes the
 * strings into the template. toExtractedText copies a TextFieldValue's text and selection into an
 * Android ExtractedText.
 */
package app.ui6

import android.view.inputmethod.ExtractedText
import androidx.compose.ui.text.input.TextFieldValue
import java.util.logging.Level
import java.util.logging.Logger

object SeriesIdValidator {
    // Replaces each argument in place by its string form, then fills the "%s" placeholders.
    @JvmStatic
    fun formatMessage(template: String, vararg args: Any?): String {
        @Suppress("UNCHECKED_CAST")
        val arr = args as Array<Any?>
        for (i in arr.indices) {
            val arg = arr[i]
            val str = if (arg == null) {
                "null"
            } else {
                try {
                    arg.toString()
                } catch (e: Exception) {
                    // Falls back to the class name plus identity hash, so an argument whose
                    // toString throws still yields text; the failure is logged as a warning.
                    val id = arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                    val simpleName = "com.google.common.base.Strings"
                    Logger.getLogger(simpleName).log(Level.WARNING, "Exception during lenientFormat for $id", e)
                    "<$id threw ${e.javaClass.name}>"
                }
            }
            arr[i] = str
        }
        val resStr = template
        // Reserves room for about 16 characters per argument; the builder grows on its own if that
        // is too small.
        val resultBuilder = StringBuilder(resStr.length + arr.size * 16)
        var templateStart = 0
        var i = 0
        // Stops at whichever runs out first, placeholders or arguments, and any unused
        // placeholders stay as a literal %s in the tail copied below.
        while (i < arr.size) {
            val placeholderStart = resStr.indexOf("%s", templateStart)
            if (placeholderStart == -1) break
            resultBuilder.append(resStr, templateStart, placeholderStart)
            resultBuilder.append(arr[i])
            templateStart = placeholderStart + 2
            i++
        }
        resultBuilder.append(resStr, templateStart, resStr.length)
        // Arguments left without a placeholder are appended in brackets, so template "a %s" with
        // arguments 1 and 2 gives "a 1 [2]".
        if (i < arr.size) {
            resultBuilder.append(" [")
            resultBuilder.append(arr[i])
            i++
            while (i < arr.size) {
                resultBuilder.append(", ")
                resultBuilder.append(arr[i])
                i++
            }
            resultBuilder.append(']')
        }
        return resultBuilder.toString()
    }

    // Intentionally does nothing.
    @JvmStatic
    fun validateSeriesAdded(id: String) {
    }

    // Intentionally does nothing.
    @JvmStatic
    fun validateSeriesRemoved(id: String) {
    }

    @JvmStatic
    fun toExtractedText(tfv: TextFieldValue): ExtractedText {
        return ExtractedText().apply {
            text = tfv.text
            startOffset = 0
            partialEndOffset = tfv.text.length
            // A value of -1 marks the content as the full text rather than a partial change, with
            // offsets counted from 0.
            partialStartOffset = -1
            selectionStart = tfv.selection.start
            selectionEnd = tfv.selection.end
            // Text with no newline is flagged single-line, while any newline leaves the flags
            // cleared.
            flags = if (tfv.text.contains('\n')) {
                0
            } else {
                ExtractedText.FLAG_SINGLE_LINE
            }
        }
    }
}
