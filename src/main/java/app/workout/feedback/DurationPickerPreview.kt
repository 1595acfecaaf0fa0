/*
 * Shows FeedbackItem in the IDE preview with a fixed 23-minute workout. Edits are written back
 * into remembered state, so the preview reacts to input.
 */
package app.workout.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import app.ui.compose.rememberMutableStateOf
import java.time.Duration

class DurationPickerPreview{

    @Preview
    @Composable
    fun DurationPickerPreview(){
        val duration = Duration.ofMinutes(23L)
        var state by rememberMutableStateOf(WorkoutCompleteState(duration, 5, 100, 50, true))
        FeedbackItem(state,{state = it})
    }
}
