package dialog.bottomsheet

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

/** Marks that a dialog button was clicked and delivers [button] as the dialog's result. */
fun buttonClickAction(
  anyButtonClicked: MutableState<Boolean>,
  navController: NavController,
  args: BottomSheetData,
  button: BottomSheetResult.ResultButton,
): () -> Unit = {
  anyButtonClicked.value = true
  GeneralBottomSheetDialog.setResult(
    navController,
    BottomSheetResult(args.resultKey ?: "", button),
    true
  )
}
