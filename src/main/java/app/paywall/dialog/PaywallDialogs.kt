package app.paywall.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.R
import app.dialog.DialogScreens
import app.ui.strings.ResourceString
import app.ui.strings.UiText

object PaywallDialogs {

    @Composable
    fun showPaywallDialog(
        onPositive: () -> Unit,
        onDismiss: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Negative and neutral both call onDismiss, so the caller cannot tell skipping to home
        // apart from dismissing the dialog.
        DialogScreens.ConfirmDialog(
            title = UiText.fromResource(R.string.paywall_not_subscribed_title),
            text = ResourceString(R.string.paywall_not_subscribed_text),
            positiveText = ResourceString(R.string.paywall_not_subscribed_button),
            neutralText = ResourceString(R.string.paywall_not_subscribed_skip2home),
            onPositive = onPositive,
            onNegative = onDismiss,
            onNeutral = onDismiss,
            modifier = modifier
        )
    }

    @Composable
    fun showConfirmDialog(
        onPositive: () -> Unit,
        onDismiss: () -> Unit,
        modifier: Modifier = Modifier
    ) {

        // Same wiring as showPaywallDialog, reusing its skip-to-home label; only the title,
        // message and positive text differ.
        DialogScreens.ConfirmDialog(
            title = UiText.fromResource(R.string.paywall_confirm_title),
            text = ResourceString(R.string.paywall_confirm_message),
            neutralText = ResourceString(R.string.paywall_not_subscribed_skip2home),
            positiveText = ResourceString(R.string.paywall_confirm_positive),
            onPositive = onPositive,
            onNegative = onDismiss,
            onNeutral = onDismiss,
            modifier = modifier
        )
    }
}
