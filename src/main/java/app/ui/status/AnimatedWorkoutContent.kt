/*
 * Lays out a fixed list of extended workout entries as a full-width column of StatusItem rows, 12
 * dp apart, below 10 dp of top padding.
 */
package app.ui.status

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class AnimatedWorkoutContent(
    private val workouts: List<WorkoutState.Filled.ExtendedInfo>
) {
    /**
     * Declared as an invoke operator on AnimatedVisibilityScope, so an instance can be called
     * directly as animated content.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            workouts.forEach {
                StatusItem(info = it)
            }
        }
    }
}
