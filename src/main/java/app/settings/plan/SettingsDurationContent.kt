/*
 * Builds the column content for the practice-duration chooser as a composable lambda bound to a
 * caller-owned MutableState. Tapping a row writes its duration into that state, and the resulting
 * recomposition marks only the matching row as selected.
 */
package app.settings.plan

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.consent.state.SolteBexSettings.PracticeDuration
import app.dialog.YogaColors
import app.theme.LocalYogaColors
import androidx.compose.material.Divider
import app.ui.components.SelectableTitleRow as PickerItemTitle

// One selectable row per practice duration, with an indented divider between rows.
fun SettingsDurationContent(state: MutableState<PracticeDuration>): @Composable ColumnScope.() -> Unit = {
    val dialogState by state
    val options = remember { PracticeDuration.values() }
    options.forEachIndexed { index, plan ->
        PickerItemTitle(
            plan.titleFull,
            plan == dialogState,
            remember(state, plan) {
                {
                    // The click lambda is remembered per state and duration, so each row keeps the
                    // same callback across recompositions.
                    state.value = plan
                }
            },
        )

        // Skipping the last index gives n options n − 1 dividers, with none below the final row.
        if (index != options.lastIndex) {
            val colors = LocalYogaColors.current as? YogaColors
                ?: throw IllegalStateException(
                    "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Divider(
                color = colors.strokeColor,
                startIndent = 16.dp,
            )
        }
    }
}
