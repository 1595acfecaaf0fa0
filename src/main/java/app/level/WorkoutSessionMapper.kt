/*
 * Converts a series history API model into UserSeriesHistory; transform delegates to
 * toSessionItem, so both give the same result.
 */
package app.level

import app.errors.UserSeriesHistory
import app.ui6.parseUtcToLocal
import app.util3.Transformer
import series.api.SeriesHistoryApiModel
import java.time.Duration

class WorkoutSessionMapper  : Transformer<SeriesHistoryApiModel, UserSeriesHistory> {
    fun toSessionItem(from: SeriesHistoryApiModel): UserSeriesHistory {
        // Join and completion timestamps are parsed from UTC to local time and kept as dates only;
        // the total duration arrives in seconds.
        return UserSeriesHistory(
            from.id,
            parseUtcToLocal(from.joinDate).toLocalDate(),
            parseUtcToLocal(from.completionDate).toLocalDate(),
            Duration.ofSeconds(from.totalSeriesDuration.toLong()),
            from.totalSeriesExercises,
            from.totalSeriesCalories
        )
    }

    override fun transform(from: SeriesHistoryApiModel): UserSeriesHistory {
        return toSessionItem(from)
    }
}
