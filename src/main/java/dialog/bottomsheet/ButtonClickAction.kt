package dialog.bottomsheet

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

/** Marks that a dialog button was clicked and delivers [button] as the dialog's result. */
fun buttonClickAction(
  anyButtonClicked: MutableState<Boolean>,
  navController: NavController,
  args: ActionDialogArgs,
  button: ActionDialogResult.Button,
): () -> Unit = {
  anyButtonClicked.value = true
  ActionDialogDestination.setResult(
    navController,
    ActionDialogResult(args.resultKey ?: "", button),
    true
  )
}
