package app.ui6

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import app.R
import app.ui.strings.UiText

/** An alert dialog with [title], [text] and the [buttons] row under them (BillingScreens' prompts). */
@Composable
fun AlertDialogContent(
    title: UiText,
    text: UiText,
    onDismissRequest: () -> Unit,
    buttons: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    properties: DialogProperties = DialogProperties(),
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        buttons = buttons,
        modifier = modifier,
        title = { Text(title.resolve()) },
        text = { Text(text.resolve()) },
        properties = properties,
    )
}

/** The account-conflict dialog's two choices: keep the previous account or use the current one. */
@Composable
fun AccountChoiceButtons(useOldAccount: () -> Unit, useCurrentAccount: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = useOldAccount) { Text(stringResource(R.string.billing_use_old_account)) }
        TextButton(onClick = useCurrentAccount) { Text(stringResource(R.string.billing_use_current_account)) }
    }
}

/** The failed-purchase dialog's single button. */
@Composable
fun RetryButtons(onRetry: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = onRetry) { Text(stringResource(R.string.shared_string_retry)) }
    }
}

/** The tracker the activity provides through [LocalAnalyticsTracker]. */
@Composable
fun analyticsTracker(): AnalyticsTracker = LocalAnalyticsTracker.current

/** Opens the account screen, which offers account creation while the user has none. */
fun NavController.openAccountCreation() {
    navigate("account_settings")
}
