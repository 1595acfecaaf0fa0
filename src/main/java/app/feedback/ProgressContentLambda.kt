/*
 * Lays out the workout-complete screen as a column: the feedback card above and the feedback form
 * below. Both report user actions through the same onEvent callback. The help click sends
 * SnackbarType and the primary button sends PlaybackViewModel. The form's chip index and
 * early-continue flag are read from the WorkoutCompleteState.
 */
package app.feedback

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.ReferenceCallback
import app.ui.SwitchLambda

internal class ProgressContentLambda(
    private val state: WorkoutCompleteState,
    private val onEvent: ReferenceCallback,
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.navigationBarsPadding(),
        ) {
            // weight(1f) lets the card take the column's spare height, which pushes the form down
            // to the bottom edge, above the navigation bar padding.
            FeedbackCard(
                state = state,
                onHelpClick = { onEvent(SnackbarType) },
                modifier = Modifier.weight(1f),
            )
            // remember keyed on onEvent keeps the same SwitchLambda instance across recompositions
            // and builds a new one only when onEvent changes.
            FeedbackForm(
                onSelect = remember(onEvent) { SwitchLambda(onEvent, 4) },
                selectedChipIndex = state.continueButtonTextRes,
                allowContinueEarly = state.isMeditation,
                onPrimaryClick = { onEvent(PlaybackViewModel) },
                modifier = Modifier.fillMaxWidth(1f),
            )
        }
    }
}
