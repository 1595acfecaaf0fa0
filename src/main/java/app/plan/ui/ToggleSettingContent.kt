/*
 * Draws one full-width, 60 dp row that turns savasana on or off. It reports the new value as a
 * ToggleSavasana action and does not change state itself. The switch shows the flag it is given,
 * so it moves only after the caller's state reflects the action.
 */
package app.plan.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.effects.TextStyles
import app.plan.state.ObmeTiaAction
import app.plan5.ObmeTiaState

@Composable
fun ColumnScope.ToggleSettingContent(state: ObmeTiaState, onAction: (ObmeTiaAction) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onAction(ObmeTiaAction.ToggleSavasana(!state.savasanaEnabled)) }
            .padding(horizontal = 16.dp)
            .height(60.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.settings_savasana_enabled),
            style = TextStyles.withFontStyleNormal(MaterialTheme.typography.body1)
        )
        // The switch sends the value it would move to, so a tap on it produces the same action as
        // a tap on the row.
        Switch(checked = state.savasanaEnabled, onCheckedChange = { onAction(ObmeTiaAction.ToggleSavasana(it)) })
    }
}
