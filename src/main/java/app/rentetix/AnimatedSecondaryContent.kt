/*
 * Draws the series block as AnimatedVisibility content. When the state holds a seriesBlock, it
 * renders DetailsSection padded 16 dp on top, 20 dp at the bottom and 16 dp on each side. It
 * passes a remembered EventForwarder of kind 1, which wraps each chosen NextSeriesWorkout in
 * OnNextSeriesWorkoutClick for onNewEvent.
 */
package app.rentetix

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import rentetix.RenteTixEvent
import rentetix.RenteTixState

/**
 * Content of the series AnimatedVisibility.
 */
internal class AnimatedSecondaryContent(
    private val state: RenteTixState,
    private val onNewEvent: (RenteTixEvent) -> Unit,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        val seriesBlock = state.seriesBlock
        if (seriesBlock != null) {
            composer.startReplaceGroup(-1405671708)
            val callbackChanged = composer.changed(onNewEvent)
            var onNextSeriesClick = composer.rememberedValue()
            // Reusing the remembered forwarder until onNewEvent changes keeps the click callback
            // stable, so DetailsSection is not handed a new lambda on each recomposition.
            if (callbackChanged || onNextSeriesClick === Composer.Empty) {
                onNextSeriesClick = EventForwarder(1, onNewEvent as (Any?) -> Any?)
                composer.updateRememberedValue(onNextSeriesClick)
            }
            composer.endReplaceGroup()
            ScreenSections.DetailsSection(
                seriesBlock,
                onNextSeriesClick as (RenteTixState.NextSeriesWorkout) -> Unit,
                Modifier
                    .padding(top = 16.dp, bottom = 20.dp)
                    .padding(horizontal = 16.dp),
                composer,
                384,
            )
        }
    }
}
