package app.exercise

import app.exercise3.ActivityDataType
import app.exercise3.ExerciseYogaPlayer

/** An exercise of a series workout with its details (the workout mapper's ExerciseYogaPlayer). */
typealias ExerciseDetails = ExerciseYogaPlayer

/** How much of an exercise is done: [value] seconds or repetitions, as [type] says. */
data class ExerciseAmount(val type: ActivityDataType, val value: Float)

/** The exercise's amount: its activity data. */
fun ExerciseDetails.amount(): ExerciseAmount = ExerciseAmount(activityDataType, activityDataValue)
