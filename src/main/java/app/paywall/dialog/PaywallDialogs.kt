/*
 * Shows the paywall's two confirm dialogs through DialogScreens.ConfirmDialog. They differ only in
 * their title, body and confirm strings, and both use the same skip-to-home dismiss label.
 */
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
        // Both the dismiss button and cancel call onDismiss, so callers cannot tell skipping from
        // cancelling. onPositive runs only on confirm.
        DialogScreens.ConfirmDialog(
            title = UiText.fromResource(R.string.paywall_not_subscribed_title),
            body = ResourceString(R.string.paywall_not_subscribed_text),
            confirmText = ResourceString(R.string.paywall_not_subscribed_button),
            dismissText = ResourceString(R.string.paywall_not_subscribed_skip2home),
            onConfirm = onPositive,
            onDismiss = onDismiss,
            onCancel = onDismiss,
            modifier = modifier
        )
    }

    @Composable
    fun showConfirmDialog(
        onPositive: () -> Unit,
        onDismiss: () -> Unit,
        modifier: Modifier = Modifier
    ) {

        // The dismiss label comes from the not-subscribed strings, while the title, body and
        // confirm text come from the confirm strings.
        DialogScreens.ConfirmDialog(
            title = UiText.fromResource(R.string.paywall_confirm_title),
            body = ResourceString(R.string.paywall_confirm_message),
            dismissText = ResourceString(R.string.paywall_not_subscribed_skip2home),
            confirmText = ResourceString(R.string.paywall_confirm_positive),
            onConfirm = onPositive,
            onDismiss = onDismiss,
            onCancel = onDismiss,
            modifier = modifier
        )
    }
}
