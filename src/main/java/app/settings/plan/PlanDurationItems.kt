/*
 * Draws one selectable row for each PlanDuration value, with a divider between rows and none after
 * the last. The caller's MutableState holds the selection. Tapping a row writes that row's value
 * into it, and each row compares itself with it to mark whether it is selected. A write therefore
 * recomposes every row.
 */
package app.settings.plan

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.consent.state.SolteBexSettings
import app.dialog.YogaColors
import app.theme.LocalExtendedColors
import app.ui.components.SelectableTitleRow

@Composable
fun ColumnScope.PlanDurationItems(
    tabState: MutableState<SolteBexSettings.PlanDuration>,
) {
    SolteBexSettings.PlanDuration.values().forEachIndexed { index, tab ->
        val selected = tabState.value == tab
        SelectableTitleRow(
            title = tab.title,
            selected = selected,
            onClick = { tabState.value = tab }
        )

        // values() builds a fresh array on each call, but the last index is the same each time, so
        // only the final row skips the divider.
        if (index != SolteBexSettings.PlanDuration.values().lastIndex) {
            // Composition throws when the theme's extended colors are not a YogaColors, so no
            // fallback divider color exists.
            val colors = LocalExtendedColors.current as? YogaColors
                ?: throw IllegalStateException(
                    "No instance of " + YogaColors::class.simpleName +
                        " provided. Check your ExtendedMaterialTheme declaration"
                )
            Divider(color = colors.divider, startIndent = 16.dp)
        }
    }
}
