/*
 * Emits one chip per entry of additionalWorkoutParams as FlowRow content, each showing its minutes
 * through CountOrIconRow. While the block is not loading, each chip gets a clickable modifier
 * whose remembered action is built from onMinutesSelected and that chip's duration. While loading,
 * the chips show without a click handler.
 */
package app.rentetix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.connectivity.ActionDispatcher
import rentetix.RenteTixState

internal class MinutesChipsRow(
    private val state: RenteTixState.ZenlaToBlock,
    private val onMinutesSelected: (RenteTixState.WorkoutDuration) -> Unit,
) : Function3<FlowRowScope, Composer, Int, Unit> {

    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        // Skips the whole row when the changed flags mark nothing as changed and the composer
        // allows skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            for (param in state.additionalWorkoutParams) {
                // Each entry is cast to WorkoutDuration; any other element type throws
                // ClassCastException.
                val duration = param as RenteTixState.WorkoutDuration
                val minutes = duration.minutes
                composer.startReplaceGroup(109989553)
                var modifier: Modifier = Modifier.padding(4.dp)
                val loading = state.loading
                // Chips are only clickable while nothing is loading
                if (!loading) {
                    composer.startReplaceGroup(-12216255)
                    // The action is rebuilt when either the callback or this chip's duration
                    // changed, so a chip never keeps a click bound to an old duration.
                    val invalid = composer.changed(onMinutesSelected) or composer.changed(duration)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ActionDispatcher(onMinutesSelected, 4, duration)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    modifier = modifier.clickable(onClick = onClick as () -> Unit)
                }
                composer.endReplaceGroup()
                ScreenSections.CountOrIconRow(minutes, 0, composer, modifier, loading)
            }
        }
    }
}
