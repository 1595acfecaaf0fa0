/*
 * Draws the plan choice panel: a caption, the options bound to selectionState, a notice shown for
 * upgrades, and a confirm chip. selectionState holds the pending choice passed into PlanOptions,
 * while selectedPlan is the plan already applied. Comparing the two drives both the notice and
 * whether the chip is enabled. The chip only reports selectionState.value through onPlanSelected,
 * leaving saving to the caller.
 */
package app.settings.plan

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.OutlinedChip
import app.consent.state.SolteBexSettings.PracticeDuration
import app.ui.strings.UiText
import app.theme.ExtendedColors
import app.theme.LocalDimensions
import app.theme.LocalExtendedColors

@Composable
internal fun PlanChooserContent(
    selectedPlan: PracticeDuration,
    onPlanSelected: (PracticeDuration) -> Unit,
    selectionState: MutableState<PracticeDuration>,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = LocalDimensions.current.screenPadding)
            .padding(top = 4.dp, bottom = 32.dp),
    ) {
        val title = UiText.fromResource(2131887448).asPainter()
        val textStyle = MaterialTheme.typography.bodySmall
        // The extended colors are provided by ExtendedMaterialTheme; fail loudly when it is missing.
        val extendedColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = title,
            color = extendedColors.secondaryText,
            style = textStyle,
        )
        PlanOptionsSection(
            modifier = Modifier
                .padding(top = 20.dp)
                .weight(1f),
        ) {
            PlanOptions(selectionState)
        }
        // Uses PracticeDuration's ordering: the notice appears only when the pending choice sorts
        // after the applied one, not when moving down.
        AnimatedVisibility(
            visible = selectedPlan < selectionState.value,
            enter = fadeIn() + slideInVertically(
                initialOffsetY = { fullHeight -> fullHeight / 3 }
            ),
            exit = fadeOut() + slideOutVertically(
                targetOffsetY = { fullHeight -> fullHeight / 3 }
            ),
        ) {
            PlanChangeNotice()
        }
        OutlinedChip(
            text = UiText.fromResource(2131886153),
            onClick = {
                onPlanSelected(selectionState.value)
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = selectedPlan != selectionState.value,
        )
    }
}
