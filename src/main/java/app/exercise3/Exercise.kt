package app.exercise3

import java.time.Duration

/** One exercise of a workout block, whatever its kind; ExerciseYogaPlayer is the yoga kind. */
interface Exercise {
    val id: Int
    val name: String
    val preview: String
    val introDuration: Duration
    val mediaUrl: String
}
