/*
 * Two stateless composables for the first-workout preview. Each resolves its UiText during
 * composition and colors it from the extended theme: primary text for titles and exercises,
 * secondary text for the level.
 */
package bridelix.preview.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ExtendedMaterialTheme
import app.ui.strings.UiText

/** The first-workout preview's head: its title and the workout's level. */
@Composable
fun PreviewHeader(title: UiText, levelText: UiText) {
    Column {
        // The title uses h4, and the level below it uses body1.
        Text(title.resolve(), color = ExtendedMaterialTheme.colors.textPrimary, style = MaterialTheme.typography.h4)
        Text(levelText.resolve(), color = ExtendedMaterialTheme.colors.textSecondary, style = MaterialTheme.typography.body1)
    }
}

/** The workout's exercises, one line each, in order. */
@Composable
fun ExerciseList(exercises: List<UiText>) {
    Column {
        for (exercise in exercises) {
            // Each line gets 6 dp of padding above and below, so neighbouring lines sit 12 dp
            // apart; an empty list draws an empty column.
            Text(exercise.resolve(), Modifier.padding(vertical = 6.dp), color = ExtendedMaterialTheme.colors.textPrimary, style = MaterialTheme.typography.body1)
        }
    }
}
