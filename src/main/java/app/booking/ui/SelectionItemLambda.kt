/*
 * A composable lambda that shows the same selected difficulty, callback and modifier in one of two
 * screens, chosen by switchId.
 */
package app.booking.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui6.DifficultySelector
import app.ui6.MainScreen
import app.training.Difficulty

class SelectionItemLambda(
    @JvmField val selected: Difficulty,
    @JvmField val onSelect: (Difficulty) -> Unit,
    @JvmField val modifier: Modifier,
    @JvmField val changedBits: Int,
    @JvmField val switchId: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (switchId) {
            0 -> {
                // Only a switchId of 0 shows MainScreen.
                MainScreen(selected, onSelect, modifier)
            }
            else -> {
                // Every other id, negative ones included, shows DifficultySelector.
                DifficultySelector(selected, onSelect, modifier)
            }
        }
    }
}
