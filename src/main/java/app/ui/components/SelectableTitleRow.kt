/*
 * Draws one radio-style option row. The title sits on the left with an optional smaller subtitle
 * under it, and a radio mark sits on the right. The whole padded row is the tap target and reports
 * through onClick.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.ui.strings.UiText

/** One option of a picker: [title] with a radio mark; the whole row selects it. */
@Composable
fun SelectableTitleRow(title: UiText, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, subtitle: UiText? = null /* plan4 */) {
    // selectable gives the row its selected state and radio-button semantics for accessibility.
    // Because padding comes after selectable, the 16 dp margin lies inside the click area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .selectable(selected = selected, role = Role.RadioButton, onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // plan4: a subtitle (the level's description) goes under the title.
        androidx.compose.foundation.layout.Column(modifier = Modifier.weight(1f)) {
            Text(title.resolve(), style = MaterialTheme.typography.body1)
            // The subtitle line is drawn in body2 only when a subtitle is passed, so rows without
            // one keep a single line.
            if (subtitle != null) Text(subtitle.resolve(), style = MaterialTheme.typography.body2)
        }
        // onClick is null, so the mark only reflects selected and takes no taps itself; a tap on
        // it falls through to the row's selectable.
        RadioButton(selected = selected, onClick = null)
    }
}
