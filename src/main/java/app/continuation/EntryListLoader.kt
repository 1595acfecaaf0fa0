/*
 * Loads one page of completed workouts through FetchPageContinuation and maps each server record
 * to a CompletedWorkout.
 */
package app.continuation

import history.FetchPageContinuation
import history.HistoryRepository
import workout.CompletedWorkout
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/** One page (by offset and limit) of the user's completed workouts, newest first, from the server. */
class EntryListLoader(private val repository: HistoryRepository) {

    suspend fun fetchEntries(offset: Int, limit: Int): List<CompletedWorkout> =
        FetchPageContinuation(repository, offset, limit)().map {
            // activityType is the first ActivityKind whose key equals the record's type, or null
            // when none does. completedTime counts seconds, so multiplying by 1000 gives epoch
            // millis, read in the device's time zone.
            CompletedWorkout(
                activityName = it.activityName,
                activityType = CompletedWorkout.ActivityKind.entries.firstOrNull { kind -> kind.key == it.activityType },
                activityStat = it.activityStat,
                time = Duration.ofSeconds(it.time.toLong()),
                calories = it.calories,
                completedTime = LocalDateTime.ofInstant(Instant.ofEpochMilli((it.completedTime * 1000).toLong()), ZoneId.systemDefault()),
            )
        }
}
