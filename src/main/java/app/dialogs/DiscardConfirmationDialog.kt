package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dialog.DialogScreens
import app.plan.hidden.NavigateAction
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import com.google.android.gms.internal.measurement.D3_2

object DiscardConfirmationDialog {
    @Composable
    fun showDiscardDialog(
        onDiscard: NavigateAction,
        onDismiss: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // onDismiss handles both the dismiss button and onDismissRequest, so closing the dialog
        // without a button runs the same handler as the dismiss button.
        DialogScreens.ConfirmDialog(
            title = D3_2.e(UiText.Companion, R.string.photo_discard_title),
            message = ResourceString(R.string.photo_discard_message),
            confirmButtonText = ResourceString(R.string.confirm_button),
            dismissButtonText = ResourceString(R.string.dismiss_button),
            onConfirm = onDiscard,
            onDismiss = onDismiss,
            onDismissRequest = onDismiss,
            modifier = modifier
        )
    }
}
