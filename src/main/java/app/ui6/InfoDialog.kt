package app.ui6

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/** The dialog behind a list's info mark: what series are; [onDismiss] closes it. */
@Composable
fun InfoDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.hometab_info_title)) },
        text = { Text(stringResource(R.string.hometab_info_message)) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.hometab_ok)) } },
    )
}
