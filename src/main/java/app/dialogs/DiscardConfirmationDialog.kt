/*
 * Shows a confirmation dialog for discarding a photo, with confirm mapped to onDiscard and both
 * the dismiss and cancel paths mapped to onDismiss.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dialog.DialogScreens
import app.R
import app.ui.strings.ResourceString
import app.ui.strings.UiText

object DiscardConfirmationDialog {
    @Composable
    fun showDiscardDialog(
        onDiscard: () -> Unit,
        onDismiss: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        DialogScreens.ConfirmDialog(
            title = UiText.resource(R.string.photo_discard_title),
            body = ResourceString(R.string.photo_discard_message),
            confirmText = ResourceString(R.string.confirm_button),
            dismissText = ResourceString(R.string.dismiss_button),
            onConfirm = onDiscard,
            onDismiss = onDismiss,
            onCancel = onDismiss,
            modifier = modifier
        )
    }
}
