/*
 * Maps one list element to its updated copy, with the mode given at construction deciding which
 * element type and captured value are expected. Mode 0 handles an EmojiData with a captured Mood;
 * any other mode handles a GuideProduct with a captured OnSelectProduct event. Wrong types fail
 * with a ClassCastException at the casts.
 */
package app.ui.handler

import app.benefits.highlight.HighlightBenefitsState.EmojiData
import app.benefits.highlight.HighlightBenefitsState.Mood
import guides.state.GuidesBState
import guides.state.Modifiers
import guides.state.OnSelectProduct
import java.util.function.UnaryOperator

class FilterLambda(private val captured: Any, private val mode: Int) : UnaryOperator<Any> {
    override fun apply(obj: Any): Any {
        when (mode) {
            0 -> {
                // Toggles the clicked emoji; "Same" cannot be combined with any other emoji
                val emojiData = obj as EmojiData
                val selectedAction = captured as Mood
                var emojiData2 = emojiData
                val selected: Boolean
                // Clicking Same toggles Same and clears every other emoji. Clicking another mood
                // toggles that mood and clears Same, and all other items come back unchanged.
                if (emojiData2.emoji == selectedAction) {
                    selected = !emojiData2.selected
                } else if (selectedAction != Mood.Same) {
                    if (emojiData2.emoji != Mood.Same) {
                        return emojiData2
                    }
                    selected = false
                } else {
                    selected = false
                }
                emojiData2 = emojiData2.copy(selected = selected)
                return emojiData2
            }

            else -> {
                // Marks only the product chosen by the event as selected
                val item = obj as GuidesBState.GuideProduct
                val event = captured as Modifiers
                return item.copy(isSelected = item.id == (event as OnSelectProduct).product.id)
            }
        }
    }
}
