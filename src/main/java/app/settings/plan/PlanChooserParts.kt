package app.settings.plan

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.consent.state.SolteBexSettings.PracticeDuration
import app.ui.components.SettingsColumn

/*
 * plan3: the pieces PlanChooserContent (the practice duration editor) draws: the options' column,
 * the options (SettingsDurationContent's rows) and the note shown when a longer practice is picked.
 */

@Composable
internal fun PlanOptionsSection(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    SettingsColumn(modifier = modifier, content = content)
}

@Composable
internal fun ColumnScope.PlanOptions(selectionState: MutableState<PracticeDuration>) {
    SettingsDurationContent(selectionState).invoke(this)
}

@Composable
internal fun PlanChangeNotice() {
    Text(
        text = stringResource(app.R.string.plan3_practice_duration_change_notice),
        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * The plan confirmation's start (settings/plan ObmeTiaScreen): logs the START click, then confirms
 * the plan change on the settings page's view model (as ConfirmDialogAction does).
 */
internal fun app.plan.ui.ObmeTiaViewModel.onEvent(
    logger: app.analytics.AppEventsLogger,
    planType: app.navigation.PlanType,
    source: app.analytics.plan.PlanScreenSource,
) {
    logger.trackStart(planType, source)
    handleEvent(app.plan5.PlanEvent.ConfirmPlanChanges(planType))
}
