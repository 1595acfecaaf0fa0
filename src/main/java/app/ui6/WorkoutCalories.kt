package app.ui6

import app.workout.domain.Workout
import java.time.Duration
import kotlin.math.ceil

/**
 * The workout's calories scaled to the time actually played, rounded up: a 300-second workout of
 * 50 calories played for 90 seconds gives 15.
 */
fun scaledCeilSeconds(workout: Workout, duration: Duration): Int =
    ceil(workout.calories * duration.seconds / workout.durationSeconds).toInt()
