/*
 * Lays out a full onboarding screen from a BaseOnBoardingBuilderScreenConfig. It sets the system
 * bar colours, sends a one-time load event and draws an optional cropped background. Over that
 * sits a column with an optional title, a weighted content area and an optional continue button.
 * The OnBoardingBackHandlerState is the shared state: its flag enables the button, its nextAction
 * can take over the click, and it is the receiver of the content lambda.
 */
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.onboarding.ui.TextButton
import onboarding4.ScreenData
import app.onboarding9.BadgeTheme
import app.effects.contentShadows
import app.ui6.ScreenHelpers
import app.ui6.SystemBarColors
import kotlinx.coroutines.CoroutineScope

@Composable
fun OnBoardingScreenContent(
    owner: OnBoardingBackHandlerState,
    screen: ScreenData,
    modifier: Modifier,
    config: BaseOnBoardingBuilderScreenConfig,
    topPadding: Dp,
    onAction: ((OnBoardingBackHandlerState) -> Any?)?,
    content: @Composable OnBoardingBackHandlerState.() -> Unit,
) {
        // Status and navigation bars take the screen's background colour.
        SystemBarColors(
            BadgeTheme.LocalColors.current.backgroundMain,
            BadgeTheme.LocalColors.current.backgroundMain,
            false,
        )

        // Keyed on Unit, the effect starts once on entering composition and is not restarted if
        // owner or screen change later.
        LaunchedEffect(Unit, remember(owner, screen) { ScreenEnteredEffect(owner, screen) })

        // The test tag comes before the caller's modifier so tests can find the screen by its
        // screenId. Navigation-bar padding keeps the column above the bar.
        Box(
            modifier = Modifier
                .testTag(screen.screenId)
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
                // The title block appears only when titleRes is set. Without a title, subtitleRes
                // is ignored; with a title, an unset subtitleRes gives a null subtitle.
                config.titleRes?.let { title ->
                    ScreenHelpers.ScreenTitle(
                        title = stringResource(title),
                        subtitle = config.subtitleRes?.let { subtitle ->
                            stringResource(subtitle)
                        },
                        modifier = Modifier
                            .fillMaxWidth(1.0f)
                            .padding(horizontal = 24.dp)
                            .padding(top = 8.dp),
                    )
                }

                // weight(1f) gives the content box all the height left over after the title and
                // the button.
                var contentModifier = Modifier
                    .weight(1.0f)
                    .fillMaxWidth(1.0f)
                if (config.hasShadows) {
                    contentModifier = contentModifier.contentShadows(
                        colorStart = BadgeTheme.LocalColors.current.backgroundMain.value.toLong(),
                        startDp = 12f,
                        endDp = 32f,
                    )
                }

                // The content runs with owner as its receiver, so setState, NextButton or
                // installBackHandler act on the same object the button reads.
                Box(modifier = contentModifier) {
                    content(
                        owner,
                    )
                }

                // Continue button
                if (config.hasContinueButton) {
                    // The button is enabled only while owner.state is true. Each click reads
                    // nextAction at that moment, so a step set by NextButton runs instead of
                    // continuing. Otherwise onContinue gets onAction's result as event params. For
                    // example, a result of mapOf("plan" to "year") is passed through, while a null
                    // onAction or a non-Map result gives emptyMap(). Because of type erasure, the
                    // as? check accepts any Map.
                    TextButton(
                        text = stringResource(config.continueButtonTextRes),
                        modifier = Modifier
                            .fillMaxWidth(1.0f)
                            .padding(horizontal = 24.dp)
                            .padding(bottom = 32.dp),
                        enabled = owner.state.value,
                        onClick = remember(owner, onAction) {
                            {
                                // onAction gives the screen's extra analytics params for the
                                // continue event.
                                @Suppress("UNCHECKED_CAST")
                                if (owner.nextAction != null) owner.nextAction?.invoke() else owner.onBoardingViewModel.onContinue(onAction?.invoke(owner) as? Map<String, Any> ?: emptyMap())
                            }
                        },
                    )
                }
            }
        }
}

/**
 * Runs once as the screen enters composition: the screen's load event (onScreenShown).
 */
fun ScreenEnteredEffect(owner: OnBoardingBackHandlerState, screen: ScreenData): suspend CoroutineScope.() -> Unit = {
    owner.onScreenShown()
}
