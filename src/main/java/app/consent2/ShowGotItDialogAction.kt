/*
 * Destination that opens the general bottom sheet as a single-button dialog. The title comes from
 * a string resource id, the message from LocalizedStrings.formatted applied to the integer
 * argument, and the button uses the got-it label.
 */
package app.consent2

import app.R
import dialog.bottomsheet.BottomSheetData
import dialog.bottomsheet.GeneralBottomSheetDialog
import app.navigation.compose.Destination
import app.navigation.host.NavController2
import app.ui.strings.LocalizedStrings
import app.ui.strings.ResourceString

class ShowGotItDialogAction(
    private val messageRes: Int,
    private val argument: Int
) : Destination {

    override fun navigate(navController: NavController2) {
        // The result is reported under dialog_got_it_result_key, which any code waiting for this
        // dialog's result must match.
        GeneralBottomSheetDialog.navigateWithArgs(
            navController,
            BottomSheetData(
                title = ResourceString(messageRes),
                message = LocalizedStrings.formatted(argument),
                button = ResourceString(R.string.action_got_it),
                resultKey = "dialog_got_it_result_key"
            )
        )
    }
}
