/*
 * Shows a plan-duration picker inside a settings scaffold whose title comes from a string
 * resource, and keeps the user's pending choice in local state seeded from the saved duration.
 * DefaultDurationPicker supplies a save callback that only pops the back stack. The selection
 * state and the callback are handed to PlanDurationPicker, and a selection that differs from the
 * saved one arms the discard-changes handler.
 */
package app.settings.plan

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.R
import app.consent.state.SolteBexSettings.PlanDuration
import app.navigation.compose.LocalNavController
import app.ui.common.ValueChangedEffect as DiscardChangesHandler
import app.ui.common.SettingsScaffold
import app.ui.common.screenHeader as TitleSlot
import app.settings.plan.PlanDurationPicker as ThirteenthScreen
import app.ui.components.rememberMutableState
import app.ui.strings.ResourceString

@Composable
fun DefaultDurationPicker(currentDuration: PlanDuration) {
    val navController = LocalNavController.current
    DurationPicker(currentDuration, { navController.popBackStack() })
}

@Composable
fun DurationPicker(
    currentDuration: PlanDuration,
    onSave: (PlanDuration) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts at currentDuration, so the discard warning stays off until the selection changes.
    val selectedDuration = rememberMutableState(currentDuration)

    // Warn about leaving the screen while the selection differs from the saved duration.
    DiscardChangesHandler(selectedDuration.value != currentDuration)
    SettingsScaffold(
        header = TitleSlot(ResourceString(R.string.plan_settings_plan_duration_picker)),
    ) { ThirteenthScreen(modifier, currentDuration, onSave, selectedDuration) }
}
