/*
 * Turns the link list into an accessibility action: the semantics block installs a setText action
 * whose supplied text is read as a link index.
 */
package app.ui.internal

import androidx.compose.ui.semantics.setText
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString

/**
 * Mode 0 opens the link whose index is given as text, mode 1 registers that action on a semantics receiver.
 */
class ClickRangeHandler(
    private val links: List<LinkInfo>,
    private val mode: Int,
    private val onClick: (String) -> Unit,
) : (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any {
        when (mode) {
            0 -> {
                val text = arg as AnnotatedString
                // Text that is not a number, or an index outside links, returns false without
                // calling onClick; "1" with two links opens the second.
                val index = text.text.toIntOrNull()
                return if (index != null) {
                    val link = links.getOrNull(index)
                    if (link == null) {
                        false
                    } else {
                        onClick(link.link)
                        true
                    }
                } else {
                    false
                }
            }
            else -> {
                val receiver = arg as SemanticsPropertyReceiver
                // Any mode but 0 lands here; a new mode-0 instance, cast to the type setText
                // expects, becomes the action.
                receiver.setText(action = ClickRangeHandler(links, 0, onClick) as (AnnotatedString) -> Boolean)
                return Unit
            }
        }
    }
}
