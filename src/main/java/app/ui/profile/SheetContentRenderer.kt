/*
 * Renders the body of the modal bottom sheet from the shared dialog state: the ProfileDialogType
 * currently stored is shown as a PersonalDetailField, and the box stays empty while the state is
 * null. Because the content reads dialogState.value, it recomposes when ShowSheetAction stores a
 * new type.
 */
package app.ui.profile

import account.PersonalDetailsAction
import account.PersonalDetailsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * Content of the modal bottom sheet.
 */
class SheetContentRenderer(
    private val dialogState: MutableState<ProfileDialogType?>,
    private val modalSheetState: PersonalDetailsState,
    private val onDismissRequest: (PersonalDetailsAction) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(bottomSheetScope: ColumnScope) {
        // A minimum height keeps the sheet measurable while no dialog is shown.
        Box(modifier = Modifier.navigationBarsPadding().heightIn(min = 1.dp)) {
            dialogState.value?.let { type ->
                val show = SheetLaunchAction(0, scope, sheetState)
                // The field gets a SheetLaunchAction built with case 0 and the same scope and
                // sheet state, created anew on each composition.
                PersonalDetailField(modalSheetState, onDismissRequest, type, show)
            }
        }
    }
}
