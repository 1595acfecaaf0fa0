/*
 * Captures every argument of one ItemList call so it can be run again later. invoke ignores its
 * own Int argument and forwards the captured values unchanged, together with the composer it
 * receives and changed flags derived from the captured ones.
 */
package app.compose.lists

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui6.ItemList

class ItemListLambda(
    private val items: List<Any?>,
    private val modifier: Modifier,
    private val horizontalSpacing: Float,
    private val verticalSpacing: Float,
    private val isEnabled: Boolean,
    private val headerContent: ItemComposeSlot?,
    private val footerContent: ItemComposeSlot?,
    private val createItem: ItemContentLambda,
    private val changed: Int,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {

    // Recomposes ItemList with the captured arguments
    override fun invoke(composer: Composer, ignored: Int) {

        // Bit 0 is set before updateChangedFlags, as Compose does for restarted calls, so ItemList
        // gets a forced recomposition rather than skipping.
        val ct = updateChangedFlags(changed or 1)

        ItemList(
            items,
            modifier,
            horizontalSpacing,
            verticalSpacing,
            isEnabled,
            headerContent,
            footerContent,
            createItem,
            composer,
            ct,
            changedFlags
        )
    }
}
