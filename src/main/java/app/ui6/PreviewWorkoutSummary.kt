/*
 * Shows a workout preview's title and its length in whole minutes, rounded up from seconds.
 */
package app.ui6

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.ExtendedMaterialTheme
import app.training.WbPreviewArguments

/** A workout preview's summary: the workout's title and its length in minutes. */
@Composable
fun WorkoutSummary(arguments: WbPreviewArguments, durationSeconds: Int) {
    Column {
        Text(arguments.title.resolve(), color = ExtendedMaterialTheme.colors.textPrimary, style = MaterialTheme.typography.h6)
        // Adding 59 before the integer division rounds up. For example, 61 s gives 120 / 60 = 2
        // min, 60 s gives 1 min and 0 s gives 0 min.
        Text("${(durationSeconds + 59) / 60} min", color = ExtendedMaterialTheme.colors.textSecondary, style = MaterialTheme.typography.body2)
    }
}
