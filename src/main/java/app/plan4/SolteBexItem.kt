/*
 * Holds one plan entry for display: its identity and day, its length, preview image and
 * PlanStatus, plus the UiText labels and difficulty shown with it.
 */
package app.plan4

import app.navigation2.ImageData
import app.planner.SolteBexDifficulty
import app.ui.strings.UiText
import java.time.Duration

data class SolteBexItem(
    val id: Long,
    val duration: Duration,
    val preview: ImageData,
    val status: PlanStatus,

    val dayNumber: Int,

    val titleText: UiText,
    val difficulty: SolteBexDifficulty,
    val tags: List<UiText>,
    val isShortIntroWorkout: Boolean,
)
