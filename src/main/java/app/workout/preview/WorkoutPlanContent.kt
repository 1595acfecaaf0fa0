/*
 * Draws the workout preview. It shows a full-screen loader until the state carries arguments.
 * After that, a scrolling column holds the header, the workout summary and the exercise list. A
 * start button is overlaid at the bottom of the same Box and sends OnStartClick through the event
 * callback.
 */
package app.workout.preview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.PrimaryButton
import app.theme.LocalDimens
import bridelix.preview.BrideLixPreviewEvent
import app.ui.insets.bottomBarHeight
import app.ui.strings.LocalizedStrings
import app.ui6.FullScreenLoader
import app.ui6.WorkoutSummary
import bridelix.preview.BrideLixPreviewState
import bridelix.preview.ui.ExerciseList
import bridelix.preview.ui.PreviewHeader

@Composable
internal fun WorkoutPlanContent(state: BrideLixPreviewState, onNewEvent: (BrideLixPreviewEvent) -> Unit) {
    val arguments = state.arguments
    // Null arguments mean the load action has not reduced the preview state yet.
    if (arguments != null) {
        // A Box lets the button sit over the scrolling column instead of scrolling away with it.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = LocalDimens.current.horizontalPadding)
                    .verticalScroll(rememberScrollState())
            ) {
                PreviewHeader(state.screenTitle, state.levelText)
                Spacer(Modifier.height(20.dp))
                // The summary gets the duration in seconds alongside the full arguments.
                WorkoutSummary(arguments, state.workoutDurationSeconds)
                Spacer(Modifier.weight(1f))
                Spacer(Modifier.height(16.dp))
                ExerciseList(state.exercises)
                // Leaves room for the start button pinned to the bottom
                Spacer(Modifier.height(bottomBarHeight() + 48.dp))
            }
            // Remembered per callback so recompositions reuse one handler; mode 1 makes it send
            // OnStartClick.
            PrimaryButton(
                LocalizedStrings.resourceWithArgs(2131886716),
                remember(onNewEvent) { EventEmitterLambda(onNewEvent, 1) },
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = LocalDimens.current.horizontalPadding)
                    .padding(bottom = 32.dp)
                    .fillMaxWidth()
            )
        }
    } else {
        FullScreenLoader(Modifier.fillMaxSize())
    }
}
