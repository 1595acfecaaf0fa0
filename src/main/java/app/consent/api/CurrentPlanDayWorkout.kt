package app.consent.api

import app.navigation.WorkoutPoint
import app.navigation2.ImageData
import app.planner.SolteBexDifficulty
import app.ui.strings.UiText
import java.time.Duration

/**
 * Today's workout of the personal plan as the quiz's final screen shows it: its tags, title,
 * picture, length and level, and the player's entry point for it.
 */
data class CurrentPlanDayWorkout(
    val tags: List<UiText>,
    val title: UiText,
    val imagePreview: ImageData,
    val duration: Duration,
    val difficulty: SolteBexDifficulty,
    val videoScreenSharedDataModel: WorkoutPoint,
)
