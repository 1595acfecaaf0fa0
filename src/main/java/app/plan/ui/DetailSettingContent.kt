/*
 * Draws the savasana, practice-duration and, only when the state grants plan access, start-date
 * rows into the caller's column. Each row reads its value from the state, and a tap only sends a
 * fixed action to onAction, so any change comes back through the state's owner.
 */
package app.plan.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.R
import app.plan.state.ObmeTiaAction
import app.plan5.ObmeTiaState
import app.ui.strings.ResourceString

@Composable
fun ColumnScope.DetailSettingContent(state: ObmeTiaState, onAction: (ObmeTiaAction) -> Unit) {
    OptionRow(
        label = ResourceString(R.string.settings_savasana),
        value = state.savasana.title,
        onClick = { onAction(ObmeTiaAction.ClickSavasana) },
        info = null
    )
    // Dividers go only between rows and are indented 16 dp, so no divider sits above the first
    // row.
    Divider(color = extendedColors().divider, startIndent = 16.dp)
    OptionRow(
        label = ResourceString(R.string.settings_practice_duration),
        value = state.practiceDuration.titleShort,
        onClick = { onAction(ObmeTiaAction.ClickPracticeDuration) },
        info = null
    )

    // Without plan access, both this divider and the start row are left out, so the duration row
    // ends the list.
    if (state.hasAccessToPlan) {
        Divider(color = extendedColors().divider, startIndent = 16.dp)
        OptionRow(
            label = ResourceString(R.string.settings_practice_plan),
            value = ResourceString(
                if (state.startToday) R.string.settings_start_today else R.string.settings_start_not_today
            ),
            onClick = { onAction(ObmeTiaAction.ClickStartToday) },
            info = null
        )
    }
}
