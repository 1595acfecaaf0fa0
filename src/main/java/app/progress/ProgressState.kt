/*
 * Describes what a progress button shows: plain or two-line text, determinate progress, or
 * indeterminate progress. Each case reports whether taps should be ignored.
 */
package app.progress

import androidx.compose.ui.graphics.Color

/**
 * State for progress-based button
 */
sealed class ProgressState {
    abstract val nonClickable: Boolean
    
    data class Text(
        val text: String,
        val allCaps: Boolean = true,
        val iconRes: Int? = null
    ) : ProgressState() {
        override val nonClickable: Boolean = false
    }
    
    data class TwoLines(
        val primaryText: String,
        val secondaryText: String
    ) : ProgressState() {
        override val nonClickable: Boolean = false
    }
    
    /**
     * The progress value is not range-checked here. nonClickable defaults to true, so progress
     * states ignore taps unless the caller passes false.
     */
    data class Progress(
        val text: String,
        val progress: Float,
        val progressTint: Color,
        override val nonClickable: Boolean = true
    ) : ProgressState()
    
    data class IndeterminateProgress(
        override val nonClickable: Boolean = true
    ) : ProgressState()
}
