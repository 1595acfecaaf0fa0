package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.compose.lists.BlockIdProvider

/**
 * A settings list in blocks: the items are grouped by their [BlockIdProvider.blockId], in the order
 * the blocks first appear, and each block is drawn as its [header], its items and its [footer],
 * which get the block id. [horizontalPadding] insets the whole list, [itemSpacing] separates the
 * rows of a block, and with [divided] a divider runs between them.
 */
@Composable
fun <T : BlockIdProvider> CommonSettingsView(
    items: List<T>,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp,
    itemSpacing: Dp,
    divided: Boolean,
    header: @Composable (blockId: Int) -> Unit,
    footer: @Composable (blockId: Int) -> Unit,
    itemContent: @Composable (T) -> Unit,
) {
    val blocks = items.groupBy { it.blockId }
    Column(modifier = modifier.padding(horizontal = horizontalPadding)) {
        blocks.forEach { (blockId, blockItems) ->
            header(blockId)
            Column(verticalArrangement = Arrangement.spacedBy(itemSpacing)) {
                blockItems.forEachIndexed { index, item ->
                    if (divided && index > 0) {
                        HorizontalDivider()
                    }
                    itemContent(item)
                }
            }
            footer(blockId)
        }
    }
}
