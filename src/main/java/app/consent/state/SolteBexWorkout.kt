/*
 * Immutable description of one workout in a plan day; data-class equality compares every field,
 * including both Durations and the problem-zone Set, whose order is ignored.
 */
package app.consent.state

import app.gender.BodyArea
import app.plan4.PlanStatus
import app.training.Difficulty
import app.training.TrainingFocus
import java.time.Duration

data class SolteBexWorkout(
    val id: Long,
    val previewUrl: String,
    val status: PlanStatus,
    val duration: Duration,
    val problemZones: Set<BodyArea>,
    val difficulty: Difficulty,
    val focus: TrainingFocus,
    val isShortIntroWorkout: Boolean,
    val savasanaDuration: Duration,
    val warmUp: Boolean,
)
