package app.series.model

import app.errors.Series

/** The series the preview shows: the domain series (app.errors.Series, SeriesDependencies' result). */
typealias SeriesDetails = Series

/** One benefit line of a series: an emoji icon and its text. */
data class Benefit(val icon: String, val text: String)

/** The series' benefits: the series objects of the API carry none, so null (no benefit list shown). */
val Series.benefits: List<Benefit>? get() = null

/** How many workouts the series has. */
val Series.workoutCount: Int get() = workoutIds.size

/** Whether a workout's exercises can be expanded in the list (VALUE GUESSED: always, when it has some). */
val Series.showExercises: Boolean get() = true
