/*
 * Wraps ScreenContent as a callable composable object, passing the stored state, modifier and
 * event callback straight through each time it is invoked.
 */
package app.program.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.program.ProgramMarker
import app.program.MelleRaSeriesState
import app.ui6.ScreenContent

class ProgramScreenComposable(
    private val state: MelleRaSeriesState,
    private val modifier: Modifier,
    private val onEvent: (ProgramMarker) -> Unit,

    ) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        ScreenContent(
            state = state,
            modifier = modifier,
            onEvent = onEvent,
        )

    }

}
