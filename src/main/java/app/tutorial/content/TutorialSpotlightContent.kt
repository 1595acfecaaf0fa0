/*
 * Puts the popup of the tutorial's current step next to the on-screen element that step points at,
 * or in the centre when no element is registered for it. The step's number and the step total come
 * from the controller's step list with Initial left out.
 */
package app.tutorial.content

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.tutorial.Screen
import app.tutorial.SettingsPage
import app.tutorial.controller.PlayerTutorialController

/**
 * The popup of [controller]'s current step (app/tutorial SettingsPage) beside its target: below a
 * target in the upper half, above one in the lower half. The first (Initial) step is not counted.
 */
@Composable
fun BoxScope.TutorialSpotlightContent(controller: PlayerTutorialController) {
    // Without a current step the tutorial is not showing, so nothing is drawn.
    val step = controller.currentStep ?: return
    // With steps [Initial, A, B], A shows as 1 of 2; Initial itself would get indexOf -1 plus 1,
    // which is 0.
    val counted = controller.steps.filter { it != Screen.Initial }
    // Targets are keyed by pairs whose first element is a step; the first entry for this step
    // supplies the bounds.
    val anchor = controller.targets.filterKeys { it.first == step }.values.firstOrNull()?.bounds
    val density = LocalDensity.current
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val placement = if (anchor == null) {
            Modifier.align(Alignment.Center)
        } else with(density) {
            // The target's centre is compared with half the box's height in pixels: with maxHeight
            // 2000 and a centre at 600, the popup goes below the target.
            if (anchor.center.y < constraints.maxHeight / 2f) {
                Modifier.align(Alignment.TopCenter).padding(top = anchor.bottom.toDp() + 8.dp)
            } else {
                // This bottom padding is the distance from the target's top to the box's bottom,
                // so the popup ends 8 dp above the target.
                Modifier.align(Alignment.BottomCenter).padding(bottom = (constraints.maxHeight - anchor.top).toDp() + 8.dp)
            }
        }
        SettingsPage(
            step,
            counted.indexOf(step) + 1,
            counted.size,
            controller::navigateToNextStep,
            controller::navigateToPreviousStep,
            placement,
        )
    }
}
