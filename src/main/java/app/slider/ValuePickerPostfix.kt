/*
 * Holds the text, style and leading padding of a suffix shown after a picker value. Equality is by
 * value over all three.
 */
package app.slider

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class ValuePickerPostfix(
    text: String,
    textStyle: TextStyle,
    startPadding: Dp = 8.dp,
) {
    /** Postfix text displayed after the picker value. */
    val text: String = text

    /** Text style applied to the postfix text. */
    val textStyle: TextStyle = textStyle

    /** Spacing before the postfix text. */
    val startPadding: Dp = startPadding

    /**
     * Two instances match only when text, style and padding are all equal, so a recreated postfix
     * with the same values compares equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValuePickerPostfix) return false
        if (text != other.text) return false
        if (textStyle != other.textStyle) return false
        if (startPadding != other.startPadding) return false
        return true
    }

    /**
     * Folds the three hashes with multiplier 31 over the same fields that equals compares, so
     * equal postfixes always hash alike.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + textStyle.hashCode()
        result = 31 * result + startPadding.hashCode()
        return result
    }

    override fun toString(): String {
        return "ValuePickerPostfix(text=${text}, textStyle=${textStyle}, startPadding=${startPadding})"
    }
}
