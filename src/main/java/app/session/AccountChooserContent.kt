/*
 * Shows a confirmation dialog after sign-in with a different account, offering either the old or
 * the selected account.
 */
package app.session

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.dialog.DialogScreens
import androidx.compose.ui.window.DialogProperties as ModifierOptions
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import com.bralerio.R

object AccountChooserContent {

    @Composable
    fun AccountChooser(
        useCurrentAccount: () -> Unit,
        useOldAccount: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The third callback is an empty lambda held by remember, so the same instance is passed
        // on every recomposition.
        DialogScreens.ConfirmDialog(
            UiText.resource(R.string.signed_in_with_different_account),
            ResourceString(R.string.sign_in_with_old_account),
            ResourceString(R.string.sign_in_with_selected_account),
            ResourceString(R.string.cancel),
            useCurrentAccount,
            useOldAccount,
            remember { {} },
            modifier,
            options = ModifierOptions(false, false)
        )
    }
}
