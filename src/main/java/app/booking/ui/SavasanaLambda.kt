/*
 * Wraps the savasana picker as a `@Composable () -> Unit` value; switchIndex 0 renders
 * ScreenWithHeader and any other value ItemList, both given the same index, callback and modifier.
 */
package app.booking.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui6.ItemList
import app.ui6.ScreenWithHeader

class SavasanaLambda(
    private val savasanaIndex: Int,
    private val onSelect: (Int) -> Unit,
    private val modifier: Modifier,
    private val switchIndex: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (switchIndex) {
            0 -> ScreenWithHeader(savasanaIndex, onSelect, modifier)
            else -> ItemList(savasanaIndex, onSelect, modifier)
        }
    }
}
