/*
 * Draws an onboarding screen from ScreenData. planScreen wraps everything in
 * ScreenHelpers.ScreenContent, launches PlanScreenEffect and hands the SocialProofAScreenConfig
 * read from the screen data to planItem inside a full-size column. planItem layers a decorative
 * image, placed by OffsetAlignment, under a column holding a headline and a subtitle. The config's
 * subtitle enum drives three things: which headline string is shown, the subtitle's own string
 * resource and the subtitle's text style.
 */
package app.model

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.effects.withFontStyleNormal
import app.onboarding6.SocialProofAScreenConfig
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.LocalOnBoardingTypography
import app.ui6.ScreenHelpers
import app.util2.CommonUtils
import kotlin.math.roundToInt
import onboarding4.ScreenData
import plan.PlanScreenEffect

@Composable
fun planScreen(
    screenData: ScreenData
) {

    ScreenHelpers.ScreenContent(
        currentScreen = screenData
    ) {
        // Starts once on entering composition: the screen only shows the plan, so continue is
        // enabled at once (as onboarding3.OnboardingScreenLambda kind 2 does).
        LaunchedEffect(Unit, PlanScreenEffect(this))

        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {

            // requireScreenConfig is asked for a SocialProofAScreenConfig; weight(1f) gives
            // planItem the column's remaining height, which here is all of it because it is the
            // only child.
            screenData.requireScreenConfig<SocialProofAScreenConfig>().let { config ->
                planItem(
                    config = config,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

@Composable
fun planItem(
    config: SocialProofAScreenConfig,
    modifier: Modifier = Modifier
) {
    // The image fills the box through matchParentSize, while the text column spans the full width
    // from the top, so the text is drawn over the image.
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {

        // Rounded to whole pixels because OffsetAlignment takes an Int; remember below has no key,
        // so the alignment keeps the value from the first composition.
        val offset = CommonUtils.dpToPx(-24).roundToInt()

        val alignment = remember {
            OffsetAlignment(
                offset = offset
            )
        }

        // ContentScale.Inside only shrinks an image larger than the box and never enlarges it; the
        // null contentDescription marks it as decorative for accessibility.
        Image(
            painter = painterResource(config.image.imageRes),
            contentDescription = null,
            modifier = Modifier
                .matchParentSize(),
            alignment = alignment,
            contentScale = ContentScale.Inside
        )

        // Alignment.End only moves children narrower than the column; both Text children fill its
        // width, and TextAlign.Start keeps their text at the start edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 24.dp
                )
        ) {

            // The headline resource depends on the subtitle: APP_1 picks one string and every
            // other subtitle picks the other; at most 2 lines are shown.
            Text(
                text = if (config.subtitle == SocialProofAScreenConfig.Subtitle.APP_1) {
                    stringResource(2131887714)
                } else {
                    stringResource(2131887713)
                },
                modifier = Modifier
                    .padding(
                        top = 28.dp
                    )
                    .fillMaxWidth(),
                color = LocalOnBoardingColors.current.accentPrimary,
                textAlign = TextAlign.Start,
                maxLines = 2,
                style = LocalOnBoardingTypography.current.h0
            )

            // The text comes from the subtitle enum's own string resource; the style uses the same
            // APP_1 test, body2 for APP_1 and otherwise body1 passed through withFontStyleNormal.
            Text(
                text = stringResource(config.subtitle.stringRes),
                modifier = Modifier
                    .padding(
                        top = 16.dp
                    )
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                maxLines = 2,
                style = if (config.subtitle == SocialProofAScreenConfig.Subtitle.APP_1) {
                    LocalOnBoardingTypography.current.body2
                } else {
                    LocalOnBoardingTypography.current.body1.withFontStyleNormal()
                }
            )
        }
    }
}
