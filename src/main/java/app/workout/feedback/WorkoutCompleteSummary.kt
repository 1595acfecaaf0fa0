package app.workout.feedback

import Nh.WorkoutComplete
import app.analytics7.VideoScreenAnalytics
import app.feedback.WorkoutFeedback
import java.time.Duration

// The summary numbers of a completed workout under the names the complete screen's state reads;
// its fourth number is the actual calories, as the other complete screens take it.
val WorkoutComplete.duration: Duration get() = workoutDuration
val WorkoutComplete.exerciseCount: Int get() = exercisesAmount
val WorkoutComplete.progress: Int get() = actualCalories

// The first workout's first answers (WorkoutFeedback.FIRST_WORKOUT_FEEDBACKS): just right is the
// great one, too easy and too hard the ones that ask about adjusting the plan.
val WorkoutFeedback.Companion.GREAT: WorkoutFeedback get() = WorkoutFeedback.JUST_RIGHT
val WorkoutFeedback.Companion.OKAY: WorkoutFeedback get() = WorkoutFeedback.TOO_EASY
val WorkoutFeedback.Companion.HARD: WorkoutFeedback get() = WorkoutFeedback.TOO_HARD

/** Tracks [event] with its parameters given as pairs. */
fun VideoScreenAnalytics.track(event: String, vararg params: Pair<String, Any?>) = trackPairs(event, *params)
