package app.onboarding15

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.onboarding6.ExplanationScreenConfig
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.LocalOnBoardingTypography
import app.ui6.StackColumnScope
import app.text.annotatedStringResource
import app.effects.withFontStyleNormal

@Composable
fun StackColumnScope.OnboardingStepsContent(
    state: ExplanationScreenConfig,
) {
        val modifier = Modifier
        val fullWidth = modifier.fillMaxWidth(1.0F)
        val iconModifier = fullWidth.stackItem(180.dp).order(-1)
        val title = state.title
        val icon = painterResource(title.iconRes)
        // The icon comes from the title config and sits before the column, ordered first by order
        // -1.
        Image(icon, null, iconModifier, Alignment.Center)

        // Column node emitted inline
        Column(modifier) {

        val titleText = stringResource(title.titleRes)
        val h0 = LocalOnBoardingTypography.current.h0
        // 20 is the gap above the title, the note and an unaccompanied text block; the text block uses
        // 8 when the note precedes it.
        val topPadding = 20f
        Text(
            titleText,
            modifier.padding(top = topPadding.dp).fillMaxWidth(1.0F),
            style = h0,
        )

        // Each conditional text is shown only when its setting is not OFF. The subtitle (its OFF has
        // no text, resource 0) is the text under the title.
        val subtitle = state.subtitle
        if (subtitle != ExplanationScreenConfig.Subtitle.OFF) {
            val subtitleText = stringResource(subtitle.textRes)
            val style = LocalOnBoardingTypography.current.body1.withFontStyleNormal()
            Text(
                subtitleText,
                modifier.padding(top = 12.dp),
                style = style,
            )
        }

        if (subtitle != ExplanationScreenConfig.Subtitle.OFF) {
            // The note text is fixed; only its presence depends on the subtitle setting.
            val noteText = stringResource(R.string.text_please_be_assured_of_following_measures_base_a)
            val body2 = LocalOnBoardingTypography.current.body2
            val textGrayLight = LocalOnBoardingColors.current.textGrayLight
            Text(
                noteText,
                modifier.padding(top = topPadding.dp),
                color = textGrayLight,
                style = body2,
            )
        }

        // The text block is always shown, even when OFF (its OFF text is the CLASSES one); then it
        // takes the full 20 padding because no note is above it.
        val textBlock = state.textBlock
        val blockText = annotatedStringResource(textBlock.textRes, arrayOf<Any>())
        val body2 = LocalOnBoardingTypography.current.body2
        val textGrayLight = LocalOnBoardingColors.current.textGrayLight
        Text(
            blockText,
            modifier.padding(
                top = (if (subtitle == ExplanationScreenConfig.Subtitle.OFF) topPadding else 8f).dp,
            ),
            color = textGrayLight,
            style = body2,
        )
        // Closes the column opened above.
        }
}
