package app.motion

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Outline

/** One highlighted item of the tutorial overlay: its outline placed at offset (cut out of the dimmed area). */
data class HighlightRect(
    val offset: Offset,
    val outline: Outline,
)
