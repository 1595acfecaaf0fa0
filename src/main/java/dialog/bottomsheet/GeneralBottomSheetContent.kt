package dialog.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The general sheet's body: [data]'s title, message, button and optional second button, drawn as
 * the action sheet ([BottomSheetDialogWithAction]) draws the same four.
 */
@Composable
fun GeneralBottomSheetContent(
    data: BottomSheetData,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    modifier: Modifier?,
) {
    BottomSheetDialogWithAction(
        BottomSheetDialogWithActionModel(data.title, data.message, data.button, data.secondaryButton, loading = false),
        onPrimary,
        onSecondary,
        modifier ?: Modifier,
    )
}
