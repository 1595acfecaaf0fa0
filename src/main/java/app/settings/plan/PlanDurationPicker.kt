/*
 * Lets the user pick a plan duration and confirm it. The caller owns the pending choice as a
 * MutableState and passes the saved plan in separately. The duration rows write the pending
 * choice. Comparing the pending choice with the saved plan both shows a hint that slides up from
 * below and enables the save button. Save hands the pending value to onPlanSelected. This
 * composable never resets the pending value or changes the saved one itself.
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.button.PrimaryButton
import app.consent.state.SolteBexSettings
import app.theme.LocalYogaPaddings
import app.ui.components.SettingsColumn
import app.ui.strings.UiText
import app.ui.strings.resource

@Composable
internal fun PlanDurationPicker(
    modifier: Modifier,
    selectedPlan: SolteBexSettings.PlanDuration,
    onPlanSelected: (SolteBexSettings.PlanDuration) -> Unit,
    selected: MutableState<SolteBexSettings.PlanDuration>,
) {
    Column(
        modifier
            .fillMaxWidth()
            .padding(horizontal = LocalYogaPaddings.current.horizontalPadding)
            .padding(top = 12.dp, bottom = 32.dp)
    ) {
        // weight(1f) gives the list all the height left after the hint and button, which keeps the
        // button at the bottom.
        SettingsColumn(modifier = Modifier.weight(1f)) {
            PlanDurationItems(selected)
        }
        val changed = selectedPlan != selected.value
        // An offset lambda that returns its own argument starts the hint a full height below its
        // place and slides it out the same way.
        AnimatedVisibility(
            visible = changed,
            enter = fadeIn() + slideInVertically(initialOffsetY = { it }),
            exit = fadeOut() + slideOutVertically(targetOffsetY = { it }),
        ) {
            PlanDurationChangeHint()
        }
        // Save stays disabled until the pending choice differs from the saved plan. For example,
        // picking another duration enables it, and picking the saved one again disables it and
        // hides the hint.
        val saveEnabled = selectedPlan != selected.value
        PrimaryButton(
            text = UiText.resource(R.string.plan_duration_action),
            onClick = {
                onPlanSelected(selected.value)
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = saveEnabled,
        )
    }
}
