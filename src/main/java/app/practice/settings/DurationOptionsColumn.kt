/*
 * Builds the selectable practice duration rows, marking the one that equals the state's checked
 * duration and sending a check action when a row is clicked; callers bring an instance into scope
 * with with, inside a ColumnScope.
 */
package app.practice.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.consent.state.SolteBexSettings.PracticeDuration
import app.ui6.SelectableTitledRow
import app.theme.ExtendedMaterialTheme
import practice.OnCheckPracticeDuration
import practice.PracticeAction
import practice.PracticeDurationState

internal class DurationOptionsColumn(
    private val state: PracticeDurationState,
    private val onAction: (PracticeAction) -> Unit,
) {

    @Composable
    fun ColumnScope.renderThree() {
        // Remembered so the entries array is built once per composition rather than again on every
        // recomposition.
        val practiceDurations = remember {
            PracticeDuration.entries.toTypedArray()
        }

        practiceDurations.forEachIndexed { index, practiceDuration ->
            val selected = practiceDuration == state.checkedPracticeDuration
            SelectableTitledRow(
                title = practiceDuration.titleFull,
                checked = selected,
                onClick = { onAction(OnCheckPracticeDuration(practiceDuration)) },
            )

            // Dividers go only between rows: with three entries, indices 0 and 1 get one and the
            // last row gets none.
            if (index != practiceDurations.size - 1)
                Divider(
                    color = ExtendedMaterialTheme.colors.strokeColor,
                    startIndent = 16.dp,
                )
        }
    }

}
