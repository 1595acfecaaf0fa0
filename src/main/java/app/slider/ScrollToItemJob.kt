package app.slider

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.stopScroll

// Stops any scroll running on the picker with the given priority.
internal suspend fun stopScrollJob(
    state: WheelPickerState<*>,
    priority: MutatePriority
) {
    state.scrollableState.stopScroll(priority)
}
