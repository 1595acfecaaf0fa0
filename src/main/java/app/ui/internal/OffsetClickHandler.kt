/*
 * Turns a tap position into a character index through the latest text layout and calls onClick
 * with the first annotation covering that character.
 */
package app.ui.internal

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

class OffsetClickHandler(
    private val textState: State<TextLayoutResult?>,
    private val annotated: AnnotatedString,
    private val onClick: (String) -> Unit,
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        val state = textState.value
        // Before the first layout the state is null and taps do nothing.
        if (state != null) {
            val pos = state.getOffsetForPosition(offset)
            annotated.getStringAnnotations(
                start = pos, end = pos + 1,
            ).firstOrNull()?.item?.let {
                onClick(it)
            }
        }
    }
}
