/*
 * Draws the promotion screen from a BrideLixPromotionState and reports taps to the caller as
 * ProviderApi events: Play from the plan card, Start from the main chip and PracticeLater from the
 * optional text button. The layout is one centered column: a badge row with the plan name, then
 * the title and subtitle, then the plan card (or a shimmering placeholder while no item is
 * present), then the action buttons. How the card is sized depends on orientation and screen size.
 * The loading flags in the state drive both the card and the chip.
 */
package app.bridelix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import android.content.res.Configuration
import app.R
import app.button.OutlinedChipContent
import app.gallatec.BrideLixPromotionState
import app.gallatec.PracticeLater
import app.gallatec.Play
import app.gallatec.ProviderApi
import app.gallatec.Start
import app.progress.ProgressState
import app.planner.SolteBexCard
import app.button.TextButtonWithIcon
import app.ui.effects.shimmer
import app.theme.isLargeScreen
import app.ui.screen.topInsetDp
import app.ui.strings.UiText
import androidx.compose.material3.MaterialTheme
import app.theme.LocalExtendedColors
import app.effects.withFontStyleItalic
import app.effects.withFontStyleNormal
import app.ui.theme.bold
import app.theme.ExtendedColors

@Composable
fun BrideLixPromotionContent(
    modifier: Modifier,
    configuration: Configuration,
    state: BrideLixPromotionState,
    onNewEvent: (ProviderApi) -> Unit
) {
    Column(
        modifier = modifier.fillMaxHeight().padding(horizontal = 16.dp).padding(bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Landscape counts only on large screens, so a phone in landscape takes the portrait
        // branches below.
        val isLandscape =
            configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && isLargeScreen()
        // Chooses one of three sizings: a capped height in large-screen landscape, full width on
        // other large screens, and a weighted share of the column's leftover height on small
        // screens.
        val planCardModifier =
            if (isLandscape) {
                // The cap is half the screen height minus the top inset. For example, an 800 dp
                // tall screen with a 24 dp inset gives at most 376 dp.
                Modifier.heightIn(
                    max = (configuration.screenHeightDp / 2 - topInsetDp()).dp,
                )
            } else if (isLargeScreen()) {
                Modifier.fillMaxWidth()
            } else {
                // weight is only available in ColumnScope, which is why this modifier is built
                // inside the Column block.
                Modifier.weight(1f)
            }
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painter = painterResource(R.drawable.ic_first_workout_badge), contentDescription = null)
            Spacer(Modifier.width(4.dp))
            Text(
                text = state.planName.resolve(),
                color = extendedColors().secondaryText,
                style = MaterialTheme.typography.titleSmall.withFontStyleItalic()
            )
        }
        Text(
            text = state.title.resolve(),
            modifier = Modifier.fillMaxWidth(),
            color = extendedColors().secondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displayLarge.withFontStyleNormal()
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = state.subtitle.resolve(),
            modifier = Modifier.fillMaxWidth(),
            color = extendedColors().secondaryText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall.bold()
        )
        Spacer(Modifier.height(16.dp))
        // While solteBexItem is null, a placeholder takes the card's place. loadContent leaves the
        // item unset when no plan item exists.
        val planItem = state.solteBexItem
        if (planItem != null) {
            // The arguments are positional, so their order must match SolteBexCard's parameters.
            // The title is resolved and rewrapped as plain text, and the tags are resolved into a
            // new ArrayList.
            SolteBexCard(
                UiText.text(planItem.titleText.resolve()),
                planItem.duration,
                planItem.difficulty,
                ArrayList(planItem.tags.map { it.resolve() }),
                state.planCover,
                { onNewEvent(Play) },
                planCardModifier,
                state.starLoading,
                state.playLoading,
            )
        } else {
            // The placeholder takes weight 1f like the small-screen card, so the buttons keep
            // their position at the bottom while content loads.
            Box(
                Modifier.shimmer()
                    .fillMaxHeight()
                    .weight(1f)
                    .background(extendedColors().nonText, RoundedCornerShape(16.dp))
            )
        }
        // On large screens the card carries no weight, so this spacer takes up the remaining
        // height and pushes the buttons to the bottom.
        if (isLargeScreen()) {
            Spacer(Modifier.weight(1f))
        }
        Spacer(Modifier.height(32.dp))
        // Loading swaps the label for a loading state, while playLoading disables the chip
        // separately.
        val buttonState =
            if (state.starLoading) {
                ProgressState.IndeterminateProgress()
            } else {
                ProgressState.Text(UiText.resource(2131886158).resolve())
            }
        OutlinedChipContent(
            buttonState,
            onClick = { onNewEvent(Start) },
            modifier = Modifier.fillMaxWidth(),
            enabled = !state.playLoading
        )
        // The secondary PracticeLater button appears only when the planning flag that loadContent
        // copied into the state is enabled.
        if (state.isBrideLixPlanningFlowEnabled) {
            TextButtonWithIcon(
                UiText.resource(2131886725),
                onClick = { onNewEvent(PracticeLater) },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/** Reads the app's color palette provided through ExtendedMaterialTheme. */
@Composable
private fun extendedColors(): ExtendedColors {
    MaterialTheme.colorScheme
    // Fails with an error when the composition local does not hold an ExtendedColors, so this
    // screen has to be composed inside ExtendedMaterialTheme.
    return LocalExtendedColors.current as? ExtendedColors
        ?: error(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}
