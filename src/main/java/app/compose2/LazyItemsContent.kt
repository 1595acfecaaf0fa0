/*
 * Holds the arguments of an item-list render so it can be called again as a restart lambda. The
 * mode value picks which of two renderers receives them.
 */
package app.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui6.ComposeUtils2
import app.ui6.ComposeUtils3

internal class LazyItemsContent(
    private val items: List<Any>,
    private val theme: Modifier,
    private val itemContent: g0.b_2,
    private val changed: Int,
    private val mode: Int
) : Function2<Composer?, Int, Unit> {

    /**
     * The force argument is not used. Setting bit 1 with changed or 1 forces the renderer to run
     * instead of skipping. Mode 0 selects renderItemsList, and any other value selects
     * renderItems.
     */
    override operator fun invoke(composer: Composer?, force: Int) {
        when (mode) {
            0 -> ComposeUtils2.renderItemsList(
                items = items,
                viewModel = theme,
                itemContent = itemContent,
                composer = composer,
                changed = updateChangedFlags(changed or 1)
            )

            else -> ComposeUtils3.renderItems(
                items = items,
                viewModel = theme,
                itemContent = itemContent,
                composer = composer,
                changed = updateChangedFlags(changed or 1)
            )
        }
    }
}
