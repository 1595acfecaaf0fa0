/*
 * Lists the kinds of action button and renders each one as a Text label. Both delete kinds share
 * the label "Delete".
 */
package app.ui8

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

enum class ActionButtonContent {

    SAVE,
    DELETE_ITEM,
    DELETE_MENU_ITEM,
    ADD,
    CANCEL,
    ;

    @Composable fun Content() {
        val text = when (this) {
            SAVE -> "Save"
            DELETE_ITEM, DELETE_MENU_ITEM -> "Delete"
            ADD -> "Add"
            CANCEL -> "Cancel"
        }
        Text(text)
    }
}
