/*
 * Runs flingBlock on the Default dispatcher and suspends the caller until it returns.
 */
package app.slider

import Y.F0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun launchPickerFling(
    draggedOffset: F0_2<Float>,
    picker: PickerTextLayout,
) {
    withContext(Dispatchers.Default) {
        flingBlock(draggedOffset, picker)
    }
}
