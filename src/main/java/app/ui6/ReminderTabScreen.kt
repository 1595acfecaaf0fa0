/*
 * Connects the reminders screen to ReminderManagerViewModel. It collects the view model's state
 * for drawing and turns taps, switch toggles, resumes, the back press and picker results into
 * events passed to handleEvent. One-off effects from the view model go to
 * OpenNotificationSettingsContinuation, along with the navigation controller, snackbar controller
 * and context. ReminderRow only draws an item and turns its row tap and switch toggle into the two
 * callbacks the screen gives it.
 */
package app.ui6

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.mvi.CollectEffects
import app.navigation.compose.LocalNavController
import app.reminders.OpenNotificationSettingsContinuation
import app.reminders.ReminderLifecycleObserver
import app.reminders.ReminderManagerViewModel
import app.reminders.StrategyItem
import app.settings.items.RemindersItem
import app.ui.scaffold.ScreenScaffold
import app.ui.scaffold.screenTopBar
import app.ui.snackbar.LocalSnackbarController
import dialog.bottomsheet.TimePickerDialogDestination
import dialog.bottomsheet.TimePickerDialogResult
import preferences.StrategyInfo
import reminder.state.OnChangeTimeClick
import reminder.state.OnEnableChangeClick
import reminder.state.OnNotificationSettingsClick
import reminder.state.OnPause
import reminder.state.OnReminderItemClick
import reminder.state.OnScreenShown
import reminder.state.ReminderScreenState

/**
 * The reminders screen (route `reminders`): the reminders of ReminderManagerViewModel, each with
 * its time (a tap opens the time picker sheet) and its switch; leaving it saves nothing more (each
 * change is stored at once) but has the view model sync the changes.
 */
@Composable
fun TabScreen(screenType: ReminderScreenState) {
    // Obtained through the current ViewModelStoreOwner, so the same instance and its state outlive
    // recomposition.
    val viewModel: ReminderManagerViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()
    val navController = LocalNavController.current
    val context = LocalContext.current
    val snackbarController = LocalSnackbarController.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Keyed on Unit, so OnScreenShown is sent once when the screen enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) { viewModel.handleEvent(OnScreenShown) }
    // Refreshes the items on each resume (back from the system's notification settings).
    DisposableEffect(lifecycle) {
        val observer = ReminderLifecycleObserver(viewModel)
        lifecycle.addObserver(observer)
        // Removing the observer on dispose stops a screen that has left composition from sending
        // resume events; the effect restarts if the lifecycle object changes.
        onDispose { lifecycle.removeObserver(observer) }
    }
    // A new continuation is built for each effect, using the controllers and context current at
    // that moment.
    CollectEffects(viewModel) { effect ->
        OpenNotificationSettingsContinuation(navController, snackbarController, context).invoke(effect)
    }
    // The time chosen in the picker sheet goes to the item clicked before it.
    TimePickerDialogDestination.observeResult(navController) { result ->
        viewModel.handleEvent(OnChangeTimeClick((result as TimePickerDialogResult).chosenTime))
    }
    // Back presses are consumed here and only send OnPause; this handler does not pop the screen
    // itself.
    BackHandler { viewModel.handleEvent(OnPause) }

    ScreenScaffold(topBar = screenTopBar()) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Text(RemindersItem.title.resolve(), style = MaterialTheme.typography.h5)
            // The button to open notification settings appears only while the state reports that
            // the system has disabled all notifications.
            if (state.isAllDisabledInSystem) {
                TextButton(onClick = { viewModel.handleEvent(OnNotificationSettingsClick) }) {
                    Text(androidx.compose.ui.res.stringResource(app.R.string.reminders_notification_settings))
                }
            }
            // One row per item, in the state's order; each lambda captures its own item.
            for (item in state.items) {
                ReminderRow(
                    item = item,
                    onClick = { viewModel.handleEvent(OnReminderItemClick(item)) },
                    onCheckedChange = { checked -> viewModel.handleEvent(OnEnableChangeClick(item, checked)) },
                )
            }
        }
    }
}

/** One reminder: its title, its time (Time reminders) and its switch, locked while the system blocks it. */
@Composable
private fun ReminderRow(item: StrategyItem, onClick: () -> Unit, onCheckedChange: (Boolean) -> Unit) {
    val context = LocalContext.current
    // The when is used as a value with no else branch, so these four cases cover every
    // StrategyItem subtype, and a new subtype will not compile until it is listed here.
    val title = when (item) {
        is StrategyItem.Basic -> item.title
        is StrategyItem.DaysTime -> item.title
        is StrategyItem.Interval -> item.title
        is StrategyItem.Time -> item.title
    }
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            Text(title.resolve(), style = MaterialTheme.typography.subtitle1)
            val info = item.info
            // Only time-based info adds a second line with the time formatted for the context;
            // other kinds show just the title.
            if (info is StrategyInfo.TimeInfo) {
                Text(info.time.formatTime(context), style = MaterialTheme.typography.body1)
            }
        }
        // The switch is greyed out while the system disables this reminder, but the row tap stays
        // active.
        Switch(
            checked = item.info.isEnabled,
            onCheckedChange = onCheckedChange,
            enabled = !item.isDisableInSystem,
        )
    }
}
