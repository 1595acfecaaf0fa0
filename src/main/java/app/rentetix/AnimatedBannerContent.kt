/*
 * Draws the workout-builder banner as AnimatedVisibility content. When the state holds a
 * zenlaToBlock, it renders IconTextSection with a remembered EventForwarder of kind 0, which wraps
 * each picked WorkoutDuration in OnAdditionalWorkoutClick and passes it to onNewEvent.
 */
package app.rentetix

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import rentetix.RenteTixEvent
import rentetix.RenteTixState

/**
 * Content of the workout-builder AnimatedVisibility.
 */
internal class AnimatedBannerContent(
    private val state: RenteTixState,
    private val onNewEvent: (RenteTixEvent) -> Unit,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        // The block is read into a local so the null check smart-casts it; a null block emits
        // nothing.
        val zenlaToBlock = state.zenlaToBlock
        if (zenlaToBlock != null) {
            composer.startReplaceGroup(-1405686780)
            val callbackChanged = composer.changed(onNewEvent)
            var onMinutesSelected = composer.rememberedValue()
            // The forwarder is rebuilt only when onNewEvent changed or nothing was remembered yet,
            // so IconTextSection keeps the same callback instance across recompositions.
            if (callbackChanged || onMinutesSelected === Composer.Empty) {
                onMinutesSelected = EventForwarder(0, onNewEvent as (Any?) -> Any?)
                composer.updateRememberedValue(onMinutesSelected)
            }
            composer.endReplaceGroup()
            ScreenSections.IconTextSection(
                zenlaToBlock,
                onMinutesSelected as (RenteTixState.WorkoutDuration) -> Unit,
                null,
                composer,
                0,
            )
        }
    }
}
