/*
 * Renders one delete item for a dropdown menu. Clicking it first closes the menu through the
 * shared expanded state and then calls the supplied dismiss callback.
 */
package app.ui8

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class DropdownMenuContent(
    val onDismiss: () -> Unit,
    val expandedState: MutableState<Boolean>,
) {

    @Composable fun ColumnScope.Content() {
        // Keyed on both inputs, so the click lambda is rebuilt only when either of them changes.
        val onClick: () -> Unit = remember(onDismiss, expandedState) {
            {
                expandedState.value = false
                onDismiss()
            }
        }
        DropdownMenuItem(onClick = onClick) {
            ActionButtonContent.DELETE_MENU_ITEM.Content()
        }
    }
}
