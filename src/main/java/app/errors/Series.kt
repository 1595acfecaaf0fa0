/*
 * Describes a workout series with its catalogue stats, the user's join state and progress, workout
 * ids, level and category. The nested Audio and SeriesLevel types describe its audio entries and
 * difficulty; userSeriesId defaults to null, and audios may be null.
 */
package app.errors

import androidx.annotation.DrawableRes
import app.R
import app.config2.WorkoutCategory
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import duration.DurationRange
import options.KeyedOption

data class Series(
    val id: Int,
    val previewUrl: String,
    val activeUsers: Int,
    val totalCompletions: Int,
    val tagIds: List<Int>,
    val name: String,
    val description: String,
    val progress: Int,
    val isJoined: Boolean,
    val workoutIds: List<Long>,
    val nextWorkoutId: Long?,
    val userSeriesId: Int? = null,
    val audios: List<Audio>?,
    val level: SeriesLevel,
    val durationRange: DurationRange,
    val type: WorkoutCategory
) {

    /**
     * True when any tag id equals 26. An empty tagIds list gives false.
     */
    fun containsTag26(): Boolean {
        return tagIds.any { it == 26 }
    }

    /**
     * One audio option for a series, given as a localized name and a flag string.
     */
    data class Audio(
        val localizedName: String,
        val flag: String,
    )

    /**
     * Each difficulty level pairs the key required by KeyedOption with a drawable icon and a
     * UiText title.
     */
    enum class SeriesLevel(
        override val key: String,
        @DrawableRes
        val iconRes: Int,
        val title: UiText
    ): KeyedOption {
        /**
         * EASY builds its title with UiText.resource, while MEDIUM and HARD construct
         * ResourceString directly.
         */
        EASY(
            key = "beginner",
            iconRes = R.drawable.series_beginner,
            title = UiText.resource(R.string.advisor_card_secondary_easy)
        ),
        MEDIUM(
            key = "intermediate",
            iconRes = R.drawable.series_intermediate,
            title = ResourceString(R.string.advisor_card_secondary_medium)
        ),
        HARD(
            key = "advanced",
            iconRes = R.drawable.series_advanced,
            title = ResourceString(R.string.advisor_card_secondary_hard)
        );
    }
}
