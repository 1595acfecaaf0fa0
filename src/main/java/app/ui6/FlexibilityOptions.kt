package app.ui6

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.LocalOnBoardingTypography
import app.theme.labelStyle
import onboarding4.FlexibilityLevel
import onboarding4.ScreenData

/**
 * The FLEXIBILITY step's composables, moved out of the listed app.ui6.ScreenComposables5 companion
 * (screenContent, optionsSection alias CalendarEmailHelper, screenPicker) and written as plain
 * @Composable functions from their composer bodies.
 */
object FlexibilityOptions {

    // The flexibility step (OnboardingStep.FLEXIBILITY): its content is app.compose.FlexibilityScreen.
    @Composable
    fun screenContent(screenData: ScreenData) {
        // Created once and then reused, so the scaffold always receives the same no-op
        // handler instance across recompositions.
        val onEvent = remember { { _: Any? -> } }
        ScreenHelpers.ScreenContent(
            currentScreen = screenData,
            onAction = onEvent,
            content = { with(app.compose.FlexibilityScreen) { invoke() } },
        )
    }

    /** Title, the level chips and the picture; [enabled] (the user is male) picks the picture. */
    @Composable
    fun optionsSection(enabled: Boolean, selectedLevel: FlexibilityLevel?, onLevelSelected: (FlexibilityLevel) -> Unit, modifier: Modifier? = null) {
        // 24 is applied horizontally only; vertical padding stays 0. The caller's modifier is
        // not applied.
        Column(Modifier.fillMaxSize().padding(horizontal = 24.dp)) {
            Text(
                text = stringResource(2131887178),
                modifier = Modifier.fillMaxWidth(),
                style = LocalOnBoardingTypography.current.h2,
                textAlign = TextAlign.Center,
            )
            // The same 24 is reused as the picker's top gap under the title.
            screenPicker(FlexibilityLevel.values(), selectedLevel, onLevelSelected, Modifier.padding(top = 24.dp))
            // 32 above the image separates it from the picker.
            Image(
                painter = painterResource(if (enabled) 2131231403 else 2131231404),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
            )
        }
    }

    /** The levels as chips, two per row, 12 dp apart both ways. */
    @Composable
    fun screenPicker(levels: Array<FlexibilityLevel>, selectedLevel: FlexibilityLevel?, onLevelSelected: (FlexibilityLevel) -> Unit, modifier: Modifier) {
        // Rows are rebuilt only when the levels array changes; otherwise the remembered
        // chunking is reused. Five levels give rows of sizes 2, 2 and 1.
        val rows = remember(levels) { levels.asList().chunked(2) }
        Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            for (row in rows) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    for (level in row) {
                        // Every chip gets weight 1 with fill, so chips in a row share its width
                        // equally and a lone chip in an odd last row spans the full width.
                        selectableChip(
                            stringResource(level.titleRes),
                            selectedLevel == level,
                            Modifier.weight(1f, true),
                            labelStyle(LocalOnBoardingTypography.current.body2),
                        ) { onLevelSelected(level) }
                    }
                }
            }
        }
    }

    // A chip in the onboarding option colours (as app.onboarding.tags.TagChip draws one).
    @Composable
    private fun selectableChip(title: String, selected: Boolean, modifier: Modifier, style: TextStyle, onClick: () -> Unit) {
        val colors = LocalOnBoardingColors.current
        val textColor = if (selected) colors.textMainWhite else colors.textGrayLight
        val backgroundColor = if (selected) colors.accentPrimary else colors.backgroundOption
        Box(
            modifier
                .clip(RoundedCornerShape(9))
                .background(animateColorAsState(backgroundColor).value, RectangleShape)
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 15.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(title, color = animateColorAsState(textColor).value, style = style)
        }
    }
}
