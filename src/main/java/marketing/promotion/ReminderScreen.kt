/*
 * Compose UI for setting a promotion reminder. ReminderContent gets the Hilt view model and sends
 * InitScreen once. It turns the model's effects into navigation, snackbars or a
 * notification-permission request, and the answer goes back as NotificationPermissionResult.
 * Results from the rationale screen and the time picker are fed back as events, and back presses
 * become Dismiss. ReminderScaffold draws the state, with a button that sends Confirm.
 */
package marketing.promotion

import android.os.Build
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.ui.strings.UiText
import app.ui.snackbar.LocalSnackbarController
import app.ui.scaffold.ScreenScaffold
import androidx.activity.compose.BackHandler as handleBackPress
import app.ui.scaffold.screenTopBar
import app.navigation.compose.LocalNavController
import app.theme.ExtendedMaterialTheme
import app.ui6.formatTime
import app.ui.strings.LocalizedStrings
import permission.rememberNotificationPermission
import dialog.bottomsheet.TimePickerDialogDestination
import dialog.bottomsheet.TimePickerDialogResult
import app.course.NotificationsRationaleScreen
import app.mvi.CollectEffects as ObserveEffects
import marketing.promotion.model.MarketingSetReminderEvent
import app.marketing.reminder.MarketingSetReminderState
import app.marketing.reminder.NavigateToDestination
import app.marketing.reminder.OnTimeChosen
import app.marketing.reminder.NotificationPermissionEvent
import app.marketing.reminder.NotificationPermissionResult
import app.marketing.reminder.NotificationRationaleResult
import app.marketing.reminder.NotificationsAreSetup
import app.marketing.reminder.ShowErrorToast

@Composable
fun BulletPoint(text: String, modifier: Modifier) {
    // Wrapped lines are indented so that they line up after the bullet.
    val bulletText = remember(text) {
        // Keyed on text, so the annotated string is rebuilt only when the text changes; a tab, the
        // bullet and two tabs come before the text, and the 24sp rest-line indent lines up the
        // continuation lines.
        buildAnnotatedString {
            withStyle(ParagraphStyle(textIndent = TextIndent(restLine = 24.sp))) {
                append("\t\u2022")
                append("\t\t")
                append(text)
            }
        }
    }
    Text(
        text = bulletText,
        modifier = modifier,
        color = ExtendedMaterialTheme.colors.textPrimary,
        style = MaterialTheme.typography.body1,
    )
}

@Composable
fun ReminderContent() {
    val navController = LocalNavController.current
    val context = LocalContext.current
    val viewModel: MarketingPromotionViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()
    val snackbarController = LocalSnackbarController.current
    // Notification permission is a runtime request only from API 33; on older devices this stays
    // null and any request is answered false.
    val notificationPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        rememberNotificationPermission()
    } else null
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, so InitScreen is sent once when the composable enters the composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.handleEvent(MarketingSetReminderEvent.InitScreen)
    }
    ObserveEffects(viewModel) { effect ->
        when (effect) {
            is NavigateToDestination -> {
                effect.destination.navigate(navController)
            }

            is ShowErrorToast -> {
                snackbarController.showError(LocalizedStrings.error(effect.appError))
            }

            is NotificationsAreSetup -> {
                // The success message carries the chosen time formatted for the device's context,
                // and then the screen closes.
                snackbarController.showSuccess(
                    UiText.resourceWithArgs(effect.messageRes, effect.time.formatTime(context))
                )
                navController.popBackStack()
            }

            NotificationPermissionEvent.Request -> {
                coroutineScope.launch {
                    val permissionResult = notificationPermission?.let { notificationPermission ->
                        notificationPermission.requestResult.value = null
                        notificationPermission.launcher?.let { launcher ->
                            launcher.launch(notificationPermission.permission)
                        } ?: run {
                            // Without a launcher, only the launched flag is set; the answer still
                            // has to show up in requestResult.
                            notificationPermission.launched = true
                        }
                        // Suspends in the remembered scope until the first non-null result.
                        notificationPermission.requestResult.filterNotNull().first()
                    } ?: false
                    viewModel.handleEvent(NotificationPermissionResult(permissionResult))
                }
            }
        }
    }

    // The rationale screen's result must be a Boolean; any other value makes the cast throw.
    NotificationsRationaleScreen.observeResult(
        navController, onResult = { allowed ->
            viewModel.handleEvent(NotificationRationaleResult(allowed as Boolean))
        }
    )

    // Same pattern for the time picker: its result is cast to TimePickerDialogResult, and its
    // chosen time is sent as OnTimeChosen.
    TimePickerDialogDestination.observeResult(
        navController, onResult = { data ->
            viewModel.handleEvent(
                OnTimeChosen(
                    (data as TimePickerDialogResult).chosenTime
                )
            )
        })

    // The back press is intercepted and sent to the view model as Dismiss, rather than popping the
    // screen directly.
    handleBackPress(onBack = EventCallback(viewModel::handleEvent, 0))
    ReminderScaffold(state, viewModel::handleEvent)
}

@Composable
fun ReminderScaffold(
    state: MarketingSetReminderState,
    onNewEvent: (MarketingSetReminderEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scaffold shows its loading state while state.loading is true.
    ScreenScaffold(
        modifier = modifier,
        isLoading = state.loading,
        topBar = screenTopBar(),
        content = {
            Column {
                // welcome: the reminder's description and its "get a reminder" button (EventCallback kind 1: Confirm).
                Text(state.description.resolve())
                androidx.compose.material.Button(onClick = EventCallback(onNewEvent, 1)) {
                    Text(androidx.compose.ui.res.stringResource(app.R.string.setup_reminder))
                }
            }
        },
    )
}
