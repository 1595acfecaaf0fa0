/*
 * Draws the player tutorial over the screen. A spotlight layer driven by the controller fills the
 * whole box, and tapping it ends the tutorial. A 16:9 region centred on the screen holds a
 * bottom-right column of controls. When showTopBar is true, that column adds an action button
 * registered as the TutorialPopup.BigScreen target. A close-hint chip, which is always shown, also
 * ends the tutorial through the same controller.
 */
package app.tutorial

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.button.ActionButton
import app.button.Chip
import app.button.content.ButtonContent
import app.spotlight.SpotlightOverlay
import app.tutorial.content.TutorialSpotlightContent
import app.tutorial.controller.PlayerTutorialController
import app.ui.compose.tutorialTarget
import app.ui.strings.UiText

@Composable
internal fun PlayerTutorialOverlay(
    controller: PlayerTutorialController,
    showTopBar: Boolean,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The close lambda is remembered per controller, and the two-argument no-op is remembered
        // once, so both keep one identity across recompositions.
        SpotlightOverlay(
            controller,
            Modifier.clickable(onClick = remember(controller) { { controller.closeTutorial() } }),
            0L,
            true,
            null,
            remember { { _, _ -> } },
            null,
        ) {
            TutorialSpotlightContent(controller)
        }

        // 16:9 area centered in the screen
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .align(Alignment.Center)
        ) {
            // The padding is measured from the lower-right corner of the 16:9 region, not of the
            // screen.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 16.dp, bottom = 24.dp),
                horizontalAlignment = Alignment.End,
            ) {
                if (showTopBar) {
                    // The button is tagged as the BigScreen spotlight target, and its click
                    // handler is a remembered no-op.
                    ActionButton(
                        ButtonContent.Label(stringResource(2131886242), false),
                        remember { {} },
                        Modifier
                            .height(40.dp)
                            .tutorialTarget(controller, TutorialPopup.BigScreen, true, 0)
                            .padding(horizontal = 4.dp),
                    )
                }

                // The chip is present whatever showTopBar is, so the tutorial can be dismissed
                // here as well as by tapping the overlay.
                Chip(
                    text = UiText.resource(R.string.player_tutorial_close_hint),
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .height(40.dp),
                    onClick = controller::closeTutorial,
                )
            }
        }
    }
}
