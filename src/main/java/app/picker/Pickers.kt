/*
 * Lays out a picker sheet as a column: a fixed-height header row with the title at the start and a
 * tappable save label at the end, pushed apart by SpaceBetween, then the caller's picker content
 * below it. The save tap only calls the given callback; reading or storing the picked value is
 * left to the caller.
 */
package app.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.effects.withFontStyleBold

object Pickers {

    /**
     * A picker sheet (app.dialog.DialogScreens.ShowSaveDialog): a 56 dp header with [title] and the
     * save label, which calls [resultButton], and the picker [label] under it.
     */
    @Composable
    fun SingleValuePickerDialog(
        title: String,
        resultButton: () -> Unit,
        modifier: Modifier,
        label: @Composable () -> Unit,
    ) {
        Column(modifier = modifier) {
            Row(
                modifier = Modifier.fillMaxWidth().height(56.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 24 horizontal padding is shared by the title and the save label.
                Text(
                    text = title,
                    modifier = Modifier.padding(horizontal = 24.dp),
                    style = MaterialTheme.typography.subtitle1.withFontStyleBold(),
                )
                // fillMaxHeight makes the tap target the full 56 dp of the header, and clickable
                // comes before padding, so the 24 dp side padding can be tapped too.
                Box(
                    modifier = Modifier.fillMaxHeight().clickable(onClick = resultButton).padding(horizontal = 24.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(2131886153),
                        style = MaterialTheme.typography.subtitle1.withFontStyleBold(),
                    )
                }
            }
            // Composed after the header, so the picker appears beneath it, and its own size sets
            // the rest of the sheet's height.
            label()
        }
    }
}
