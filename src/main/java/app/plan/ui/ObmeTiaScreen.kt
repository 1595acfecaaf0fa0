/*
 * Renders the page from the view model's collected state and sends every tap to it as an event.
 * The view model answers with navigation or close effects, which are collected for as long as the
 * page is composed. While the state is loading, only the header is shown.
 */
package app.plan.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.navigation.PlanType
import app.navigation.compose.LocalNavController
import app.plan.state.CloseScreen
import app.plan5.ClickChoosePlan
import app.plan5.ClickPlanDuration
import app.plan5.ClickPracticeDuration
import app.plan5.ClickSavasana
import app.plan5.ClickYogaLevel
import app.plan5.ClickZenveRia
import app.plan5.NavigateEvent
import app.plan5.OnBackPress
import app.plan5.PlanEvent
import app.plan5.PlanSource
import app.settings.plan.ChoosePlanDestination
import app.settings.plan.PlanDurationNavType
import app.settings.plan.PracticeDurationArgument
import app.settings.plan.ProblemZonesArgument
import app.settings.plan.SavasanaSettingsDestination
import app.settings.plan.YogaLevelArgument
import app.ui6.getPlanTitleRes

/**
 * plan2: the plan settings page (personal_plan_settings_{main,settings,crm}) over [ObmeTiaViewModel]:
 * one row per setting opens its editor, whose result comes back as the matching PlanEvent; the
 * active-plan switch edits in place. Back (the top bar's or the system's) is OnBackPress: changed
 * settings are saved (PlanApi.updatePersonalisation) before the page closes.
 */
@Composable
fun ObmeTiaScreen(source: PlanSource, isActivePlan: Boolean) {
    val viewModel: ObmeTiaViewModel = hiltViewModel()
    val navController = LocalNavController.current
    val state by viewModel.state.collectAsState()

    // Keyed on Unit, so the screen-load event with the source key and active-plan flag is sent
    // once when the page enters composition, not on each recomposition.
    LaunchedEffect(Unit) {
        viewModel.handleEvent(PlanEvent.TrackScreenLoad(source.key, isActivePlan))
    }
    // Keyed on the view model and the nav controller, so collection restarts with the new pair if
    // either one changes.
    LaunchedEffect(viewModel, navController) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is NavigateEvent -> effect.destination.navigate(navController)
                // The page leaves the back stack only here, when the view model emits CloseScreen,
                // never straight from a back tap.
                CloseScreen -> navController.popBackStack()
            }
        }
    }
    // Each editor's result becomes one PlanEvent for the view model (ViewModelEventLambda's kinds).
    YogaLevelArgument.PLAN_YOGA_LEVEL.observeResult(navController, ViewModelEventLambda(viewModel, 0))
    ProblemZonesArgument.PROBLEM_ZONES.observeResult(navController, ViewModelEventLambda(viewModel, 1))
    PlanDurationNavType.observeResult(navController, ViewModelEventLambda(viewModel, 2))
    PracticeDurationArgument.PLAN_PRACTICE_DURATION.observeResult(navController, ViewModelEventLambda(viewModel, 3))
    SavasanaSettingsDestination.observeResult(navController, ViewModelEventLambda(viewModel, 4))
    // The chosen plan is cast to PlanType; a result of any other type throws ClassCastException.
    ChoosePlanDestination.observeResult(navController) {
        viewModel.handleEvent(PlanEvent.ConfirmPlanChanges(it as PlanType))
    }
    // Intercepts the system back so it does not pop the page directly; like the header icon, it
    // goes through the view model.
    BackHandler { viewModel.handleEvent(OnBackPress) }

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Main and CRM entries show a close icon and settings a back arrow; both are OnBackPress.
            val fromSettings = source == PlanSource.FROM_SETTINGS
            // clickable comes before the end padding, so the 16 dp gap beside the icon is part of
            // its tap area.
            Icon(
                painter = painterResource(if (fromSettings) R.drawable.icon_back else R.drawable.icon_close_32),
                contentDescription = if (fromSettings) "back" else "close",
                modifier = Modifier.clickable { viewModel.handleEvent(OnBackPress) }.padding(end = 16.dp),
            )
            Text(text = stringResource(R.string.my_yoga_settings), style = MaterialTheme.typography.h2)
        }
        // Returning from the Column lambda skips every row and the switch while loading, so only
        // the header row is composed.
        if (state.loading) return@Column
        // The plan row's value is the title resource of the current plan type.
        SettingRow(R.string.plan2_settings_plan, stringResource(state.planType.getPlanTitleRes())) {
            viewModel.handleEvent(ClickChoosePlan)
        }
        SettingRow(R.string.plan2_settings_plan_duration, state.planDuration.title.resolve()) {
            viewModel.handleEvent(ClickPlanDuration)
        }
        SettingRow(R.string.plan2_settings_practice_duration, state.practiceDuration.titleShort.resolve()) {
            viewModel.handleEvent(ClickPracticeDuration)
        }
        // Zone titles are joined with joinToString's default comma and space; an empty zone list
        // gives an empty value line.
        SettingRow(R.string.plan2_settings_problem_zones, state.problemZones.map { stringResource(it.titleRes) }.joinToString()) {
            viewModel.handleEvent(ClickZenveRia)
        }
        SettingRow(R.string.plan2_settings_level, state.fitnessLevel.title.resolve()) {
            viewModel.handleEvent(ClickYogaLevel)
        }
        // The first commit's program row (SettingsSectionContent, ObmeTiaAction.ChangeFitnessLevel) opens the
        // yoga level screen (yoga_level_screen), which saves the level itself.
        SettingRow(R.string.settings_program, state.fitnessLevel.title.resolve()) {
            // Unlike the other rows, this one navigates from the composable itself: the view model
            // gets no event, and no result is observed for this screen.
            plan.settings.YogaLevelScreen.navigate(navController)
        }
        // The value line reads on or off from savasanaEnabled; the tap opens the savasana editor
        // through ClickSavasana and does not toggle anything here.
        SettingRow(R.string.plan2_settings_savasana, stringResource(if (state.savasanaEnabled) R.string.plan2_on else R.string.plan2_off)) {
            viewModel.handleEvent(ClickSavasana)
        }
        Row(
            Modifier.fillMaxWidth().padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = stringResource(R.string.plan2_settings_active_plan), style = MaterialTheme.typography.body1)
            // The switch shows state.isActivePlan, so a toggle appears only once the view model
            // updates that value from the event.
            Switch(
                checked = state.isActivePlan,
                onCheckedChange = { viewModel.handleEvent(PlanEvent.NewIsActivePlan(it)) },
            )
        }
    }
}

/**
 * One tappable setting: the title resource above the already-resolved value text, with the
 * vertical padding inside the click area.
 */
@Composable
private fun SettingRow(title: Int, value: String, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp)) {
        Text(text = stringResource(title), style = MaterialTheme.typography.body1)
        Text(text = value, style = MaterialTheme.typography.body2)
    }
}
