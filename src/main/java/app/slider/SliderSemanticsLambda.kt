/*
 * Acts as one function object with three behaviours chosen by kind. Kind 0 scrolls to the item
 * named by accessibility set-text input. Kind 1 fills a semantics node with the selected label and
 * attaches a kind-0 instance as its set-text action. Any other kind consumes a scroll delta. Each
 * branch casts the Any argument to the type it expects.
 */
package app.slider

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.setText
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString

internal class SliderSemanticsLambda(
    private val kind: Int,
    private val state: WheelPickerState<*>,
) : (Any) -> Any {

    override fun invoke(value: Any): Any =
        when (kind) {
            // Set-text action: selects the item given by an "[index:N]" marker, or else the item with that label
            0 -> {
                val text = (value as AnnotatedString).text
                // Text such as "go [index:3]" selects item 3. If the digits are too long for an
                // Int, toIntOrNull gives null and the whole text is matched against the item
                // labels instead.
                val regex = """\[index:(\d+)]""".toRegex()
                val matchResult = regex.find(text)
                val indexStr = matchResult?.groupValues?.get(1)
                val index = indexStr?.toIntOrNull()
                when (index) {
                    null -> {
                        var found = false
                        for (i in state.items.indices) {
                            if (state.getItem(i) == text) {
                                state.scrollToIndex(i)
                                found = true
                                break
                            }
                        }
                        found
                    }
                    else -> {
                        state.scrollToIndex(index)
                        true
                    }
                }
            }

            1 -> {
                val node = value as SemanticsPropertyReceiver
                state.getItem(state.selectedIndex)?.let { text ->
                    node.text = AnnotatedString(text)
                }
                val setTextAction = SliderSemanticsLambda(0, state)
                node.setText { setTextAction(it) as Boolean }
                Unit
            }

            // Scroll delta consumer: clamps the new offset and returns the part of the delta that was used
            else -> {
                val delta = (value as Number).toFloat()
                // For example, an offset of 100 and a delta of 30 give a candidate of 70. If
                // clampOffset keeps 70, 30 is returned; if it clamps to 80, only 20 is reported as
                // consumed.
                val newOffset = state.clampOffset(state.getOffsetPx() - delta)
                val delta2 = state.getOffsetPx() - newOffset
                state.offsetState.value = newOffset
                delta2
            }
        }
}
