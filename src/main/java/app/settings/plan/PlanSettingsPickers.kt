package app.settings.plan

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.analytics.plan.PlanScreenSource
import app.consent.state.SolteBexSettings.PlanDuration
import app.consent.state.SolteBexSettings.PracticeDuration
import app.gender.BodyArea
import app.navigation.PlanType
import app.navigation.compose.LocalNavController
import app.navigation.compose.ResultObserver
import app.ui6.getPlanTitleRes

/*
 * plan2: the editors the plan settings page opens (plan duration, practice duration, problem zones,
 * savasana, plan). Each lists its options with the current one marked; a pick is set as the
 * route's result (NavigationActions, ResultObserver.setResult) and closes the editor, and the settings page takes it
 * as its New… / ConfirmPlanChanges event. Problem zones are toggled and confirmed with Save.
 */

/**
 * The plan duration editor (PlanDurationNavType): plan3: the first commit's DurationPicker (the
 * durations, the change hint and Save); Save sets the picked duration as the route's result.
 */
@Composable
fun DurationPicker(currentDuration: PlanDuration) {
    val navController = LocalNavController.current
    DurationPicker(currentDuration, NavigationActions(navController, 0))
}

/** The practice duration editor (PracticeDurationArgument). */
@Composable
fun ScreenContentInner(currentDuration: PracticeDuration) {
    // plan3: the first commit's PlanChooserContent (the durations, the notice, the save chip).
    val navController = LocalNavController.current
    PlanChooserContent(
        selectedPlan = currentDuration,
        onPlanSelected = NavigationActions(navController, 3),
        selectionState = remember { mutableStateOf(currentDuration) },
    )
}

/** The savasana editor (SavasanaSettingsDestination). */
@Composable
fun SavasanaSettingsScreen(enabled: Boolean) {
    PlanOptionPicker(
        title = stringResource(app.R.string.settings_savasana_enabled),
        options = listOf(true, false),
        current = enabled,
        label = { stringResource(if (it) app.R.string.plan2_on else app.R.string.plan2_off) },
        resultObserver = SavasanaSettingsDestination,
    )
}

/**
 * The plan editor (ChoosePlanDestination): plan3: the choose-plan screen (ZenveTecScreen: one card
 * per plan, the current one marked; a card's start opens the confirmation, which saves the plan
 * and closes both). Its view model loads the current plan itself ([currentPlan] is the same).
 */
@Composable
fun PlanPickerContent(currentPlan: PlanType, source: PlanScreenSource) {
    app.compose.lambda.ZenveTecScreen(source)
}

/** The problem zones editor (ProblemZonesArgument): zones toggle, the last one stays (as ObmeTiaPresenter's OnCheck); Save returns the list. */
@Composable
fun ReminderDaysRow(currentZones: List<BodyArea>) {
    val navController = LocalNavController.current
    val selected = remember { mutableStateOf(currentZones) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        BodyArea.entries.forEach { zone ->
            val isSelected = zone in selected.value
            Text(
                text = stringResource(zone.titleRes),
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { if (!isSelected) selected.value += zone else if (selected.value.size > 1) selected.value -= zone }
                    .padding(vertical = 12.dp),
            )
        }
        Text(
            text = stringResource(app.R.string.plan2_save),
            style = MaterialTheme.typography.button,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { NavigationActions(navController, 1)(selected.value) }
                .padding(vertical = 12.dp),
        )
    }
}

@Composable
private fun <T> PlanOptionPicker(
    title: String,
    options: List<T>,
    current: T,
    label: @Composable (T) -> String,
    resultObserver: ResultObserver,
) {
    val navController = LocalNavController.current
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(text = title, style = MaterialTheme.typography.h2, modifier = Modifier.padding(bottom = 16.dp))
        options.forEach { option ->
            Text(
                text = label(option),
                fontWeight = if (option == current) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { resultObserver.setResult(navController, option, true) }
                    .padding(vertical = 12.dp),
            )
        }
    }
}
