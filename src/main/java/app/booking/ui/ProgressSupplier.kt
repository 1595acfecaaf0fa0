package app.booking.ui

import androidx.compose.runtime.State

/**
 * Reads the state on each call, so callers always get the live value.
 */
class ProgressSupplier(
    val bottomSheetProgress: State<Float>,
    val id: Int
) : () -> Float {
    // Both ids read the same progress state
    override fun invoke(): Float {
        return when (id) {
            0 -> bottomSheetProgress.value
            else -> bottomSheetProgress.value
        }
    }
}
