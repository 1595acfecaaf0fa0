package app.listitem

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.buttons.textButton
import app.serialization3.LambdaDispatcher
import onboarding.ui.UiStateAction
import onboarding4.ScreenData
import app.onboarding9.BadgeTheme
import app.ui.interaction.contentShadows
import app.ui6.ScreenBackground
import app.ui6.showTitleBar
import app.ui6.stringFromRes

/**
 * Draws one onboarding screen: background, optional image, optional title bar, caller content in
 * the remaining space, and an optional continue button.
 */
class OnBoardingScreenContent(
    val owner: OnBoardingBackHandlerState,
    val screen: ScreenData,
    val modifier: Modifier,
    val config: BaseOnBoardingBuilderScreenConfig,
    val topPadding: Dp,
    val onAction: (UiStateAction) -> Unit,
    val content: (OnBoardingBackHandlerState, Composer, Int) -> Unit,
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        ScreenBackground(
            BadgeTheme.LocalColors.current.backgroundMain,
            0L,
            false,
            composer,
            384,
            2,
        )

        // Keyed on Unit, so the entered effect runs once when this screen enters composition, not
        // on every recomposition. The effect instance is kept for an unchanged owner and screen.
        LaunchedEffect(Unit, remember(owner, screen) { ScreenEnteredEffect(owner, screen) })

        // The screen tag is applied before the caller's modifier. Navigation bar padding keeps
        // content and the button clear of the system bar.
        Box(
            modifier = Modifier
                .testTag(screen.tag)
                .then(modifier)
                .fillMaxSize(1.0f)
                .navigationBarsPadding(),
        ) {
            // Background image
            config.backgroundImageRes?.let { image ->
                Image(
                    painter = painterResource(id = image),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(1.0f),
                    contentScale = ContentScale.Crop,
                )
            }

            // Header + content
            Column(
                modifier = Modifier
                    .fillMaxSize(1.0f)
                    .statusBarsPadding()
                    .padding(top = topPadding),
            ) {
                // The title bar appears only when a title is set. The subtitle is resolved only
                // when its id is non-null.
                config.titleRes?.let { title ->
                    showTitleBar(
                        stringFromRes(composer, title),
                        config.subtitleRes?.let { subtitle ->
                            stringFromRes(composer, subtitle)
                        },
                        Modifier
                            .fillMaxWidth(1.0f)
                            .padding(horizontal = 24.dp)
                            .padding(top = 8.dp),
                        composer,
                        48,
                    )
                }

                // weight(1) gives the content all the height left after the title bar and button,
                // which pushes the button to the bottom.
                var contentModifier = Modifier
                    .weight(1.0f)
                    .fillMaxWidth(1.0f)
                // The shadow colour matches the screen background.
                if (config.hasShadows) {
                    contentModifier = contentShadows(
                        12,
                        BadgeTheme.LocalColors.current.backgroundMain,
                        contentModifier,
                        32,
                        0L,
                        4,
                    )
                }

                Box(modifier = contentModifier) {
                    // Content receives the back-handler state, so it can install a back handler or
                    // change the continue button through setState.
                    content(
                        owner,
                        composer,
                        0,
                    )
                }

                // Continue button
                if (config.hasContinueButton) {
                    // The boolean argument comes from owner.state, so calling setState recomposes
                    // the button with the new value.
                    textButton(
                        stringFromRes(composer, config.continueButtonTextRes),
                        Modifier
                            .fillMaxWidth(1.0f)
                            .padding(horizontal = 24.dp)
                            .padding(bottom = 32.dp),
                        0.0f,
                        owner.state.value,
                        remember(owner, onAction) {
                            // One dispatcher is kept per owner and onAction pair, so no new click
                            // callback is built on each recomposition.
                            LambdaDispatcher(
                                callback = owner,
                                index = 12,
                                state = onAction,
                            )
                        },
                        composer,
                        48,
                        4,
                    )
                }
            }
        }
    }
}
