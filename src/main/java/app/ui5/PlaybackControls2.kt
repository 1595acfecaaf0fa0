/*
 * Draws a centred row of five tappable player images and, when allowed, a hint chip in the
 * bottom-right corner. Each tap becomes a PlayerEvent2 handed to callbacks. Nothing is changed
 * locally, so the middle image switches only when the caller passes a new isPlaying. Four buttons
 * also register with the tutorial controller through tutorialTarget, paired by target: the two
 * outer ones under ExerciseNavigation with indices 0 and 1, and the two inner ones under
 * FastForward with indices 0 and 1.
 */
package app.ui5

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.button.OutlinedChipContent as HintButton
import app.progress.ProgressState
import app.tutorial.Screen as TutorialTarget
import app.ui.modifier.noRippleClickable
import app.ui6.focusableControl as tutorialTarget
import app.workout.player.PlayerAction
import app.workout.player.PlayerEvent2
import util.functions.ChannelScope as TutorialController

@Composable
fun AnimatedVisibilityScope.PlaybackControls2(item: TutorialController, showExtra: Boolean, callbacks: (PlayerEvent2) -> Unit, enabled: Boolean, isPlaying: Boolean) {
    Box(Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().align(Alignment.Center),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clicks here follow enabled and send PreviousExercise.
            val rewindModifier = Modifier.size(40.dp)
                .noRippleClickable(enabled, onClick = { callbacks(PlayerEvent2.OnPlayerAction(PlayerAction.PreviousExercise)) })
                .tutorialTarget(item, TutorialTarget.ExerciseNavigation, true, 0)
            Image(painterResource(2131231229), null, rewindModifier)
            // Left to right, the row sends PreviousExercise, Rewind, Pause or Resume, SkipExercise
            // and Skip, whatever the variable names say.
            val skipModifier = Modifier.size(58.dp)
                .noRippleClickable(onClick = { callbacks(PlayerEvent2.OnPlayerAction(PlayerAction.Rewind)) })
                .tutorialTarget(item, TutorialTarget.FastForward, false, 0)
            Image(painterResource(2131231230), null, skipModifier)
            val playIconSize = 72.dp
            // Clickable comes before padding, so the whole 72 dp square takes taps while the image
            // is drawn in 72 − 2 × 7 = 58 dp, the same size as its two neighbours.
            val playModifier = Modifier.size(playIconSize)
                .noRippleClickable(onClick = { callbacks(PlayerEvent2.OnPlayerAction(if (isPlaying) PlayerAction.Pause else PlayerAction.Resume)) })
                .padding(7.dp)
            // The drawable, the accessibility description and the sent action all follow
            // isPlaying: while playing it shows "Pause" and sends Pause, otherwise "Play" and
            // Resume.
            val playIconResId = if (isPlaying) { 2131231227 } else { 2131231228 }
            val playIconDescription = if (isPlaying) {
                "Pause"
            } else {
                "Play"
            }
            Image(painterResource(playIconResId), playIconDescription, playModifier)
            val forwardModifier = Modifier.size(58.dp)
                .noRippleClickable(onClick = { callbacks(PlayerEvent2.OnPlayerAction(PlayerAction.SkipExercise)) })
                .tutorialTarget(item, TutorialTarget.FastForward, true, 1)
            Image(painterResource(2131231225), null, forwardModifier)
            val nextModifier = Modifier.size(40.dp)
                .noRippleClickable(onClick = { callbacks(PlayerEvent2.OnPlayerAction(PlayerAction.Skip)) })
                .tutorialTarget(item, TutorialTarget.ExerciseNavigation, false, 1)
            Image(painterResource(2131231226), null, nextModifier)
        }
        // The chip stays hidden whenever the tutorial controller reports non-clickable, whatever
        // showExtra is; its tap asks for the big-screen setup with the tag "player_controls".
        if (!item.isNonClickable() && showExtra) {
            val progressState = ProgressState.Text(stringResource(2131886242), false)
            HintButton(
                progressState, { callbacks(PlayerEvent2.OnSetupBigScreen("player_controls")) },
                Modifier.align(Alignment.BottomEnd)
                    .padding(end = 16.dp, bottom = 24.dp)
                    .height(40.dp)
            )
        }
    }
}
