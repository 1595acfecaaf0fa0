/*
 * Wraps a choice between two focus-zone layouts as a value usable wherever a `@Composable () ->
 * Unit` is expected; the constructor captures the arguments and invoke picks the layout.
 */
package app.booking.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.training.Tag
import kotlinx.collections.immutable.ImmutableList
import app.ui6.CategoryList
import app.ui6.ScreenContent

class FocusZonesContentLambda(
    private val selectedZones: ImmutableList<Tag>,
    private val onSelectFocusZone: (Tag, Boolean) -> Unit,
    private val modifier: Modifier,
    private val switchIndex: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A switchIndex of 0 renders ScreenContent; every other value, negatives included, falls
        // through to CategoryList with the same three arguments.
        when (switchIndex) {
            0 -> ScreenContent(
                selectedZones,
                onSelectFocusZone,
                modifier
            )

            else -> CategoryList(selectedZones, onSelectFocusZone, modifier)
        }
    }
}
