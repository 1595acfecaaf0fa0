package app.controls

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Shared between the builder's cover and its duration picker: whether the user is dragging the
 * picker right now (the picker reports its value once the drag ends).
 */
class PickerController {
    var isDragging by mutableStateOf(false)
}
