/*
 * Models the entries of a series list as a sealed hierarchy. Card subclasses carry the shared
 * series fields and differ in their extra display data. seriesIdOrNull gives the id of any Card
 * and null for every other entry.
 */
package app.ui.status2

import app.config2.WorkoutCategory
import app.errors.Series
import app.navigation2.ImageData
import app.ui.strings.UiText

sealed class SeriesCard {
    /**
     * Declares the fields that every entry tied to a real series shares. Empty extends SeriesCard
     * directly and so has none of them.
     */
    sealed class Card : SeriesCard() {
        abstract val seriesId: Int
        abstract val title: String
        abstract val usersText: String?
        abstract val previewUrl: ImageData
        abstract val durationRange: String
        abstract val level: Series.SeriesLevel?
        abstract val type: WorkoutCategory?
    }

    data class Default(
        override val seriesId: Int,
        override val title: String,
        override val usersText: String?,
        override val previewUrl: ImageData,
        override val durationRange: String,
        override val level: Series.SeriesLevel?,
        override val type: WorkoutCategory?,
        val subtitle: UiText,
        val joinButtonTitle: UiText
    ) : Card()

    data class Joined(
        override val seriesId: Int,
        override val title: String,
        override val usersText: String?,
        override val previewUrl: ImageData,
        override val level: Series.SeriesLevel?,
        override val durationRange: String,
        override val type: WorkoutCategory?,
        val workoutCount: Int,
        val completedWorkout: Int,
        val progressText: UiText,
        val durationDescription: UiText,
        val kcalDescription: UiText?
    ) : Card()

    /**
     * For example, Empty yields null, while a Joined card with seriesId 12 yields 12.
     */
    val seriesIdOrNull: Int?
        get() = (this as? Card)?.seriesId
}
