/*
 * Builds a UI series card from a series and its next workout. A joined series becomes a Joined
 * card with progress, next-workout minutes and calories. Any other series becomes a Default card
 * with a level title and a join prompt. The active-user text, duration label and level are
 * computed once, before the code branches on isJoined.
 */
package app.level

import app.errors.SeriesWithNextWorkout
import app.navigation2.ImageData
import app.ui.status2.SeriesCard
import app.ui.strings.LocalizedStrings
import app.ui.strings.ResourceString
import app.level.SeriesCountFormat as ScreenHelpers3
import java.util.concurrent.TimeUnit

fun toSeriesItem(seriesWithWorkouts: SeriesWithNextWorkout, useLevelOneTitle: Boolean) : SeriesCard.Card {
    val series = seriesWithWorkouts.series
    val hasBestNow = series.tagIds.contains(26)
    val activeUserCount = series.activeUsers
    // Zero active users gives null instead of a formatted count.
    val activeUsers = if (activeUserCount != 0) {
        ScreenHelpers3.formatCount(activeUserCount)
    } else {
        null
    }

    val durationRange = series.durationRange
    // toMinutes truncates, so 90 seconds gives 1 minute.
    val minDuration = durationRange.start.toMinutes()
    val maxDuration = durationRange.endInclusive.toMinutes()
    // Equal or inverted bounds show only the minimum, so 5..5 gives "5" while 5..20 gives "5-20".
    val durationLabel = if (minDuration >= maxDuration) {
        "$minDuration"
    } else {
        "$minDuration-$maxDuration"
    }
    val isJoined = series.isJoined
    val seriesLevel = series.level
    val image = series.previewUrl
    val workoutIds = series.workoutIds
    // A series carrying tag 26 gets no level shown.
    val level = if (series.containsTag26()) null else seriesLevel
    return if (isJoined) {
        val user = seriesWithWorkouts.nextWorkout
        // Without a next workout this is null, and the minutes argument becomes an empty string.
        val durationInMinutes = user
            ?.durationSeconds
            ?.let { TimeUnit.SECONDS.toMinutes(it.toLong()) }
        val title = if (hasBestNow) app.R.string.continue_workout_short else app.R.string.continue_workout
        // progress is used as a zero-based index, so progress 2 with 10 workouts shows step 3 of
        // 10; missing calories also become an empty string.
        SeriesCard.Joined(
            seriesId = series.id,
            title = series.name,
            usersText = activeUsers,
            previewUrl = ImageData(image),
            level = level,
            durationRange = durationLabel,
            type = series.type,
            workoutCount = workoutIds.size,
            completedWorkout = series.progress,
            progressText = LocalizedStrings.resourceWithArgs(title, (series.progress + 1).toString(), workoutIds.size.toString()),
            durationDescription = LocalizedStrings.resourceWithArgs(
                app.R.string.much_minutes,
                durationInMinutes?.toString().orEmpty()
            ),
            kcalDescription = when (hasBestNow) {
                // A series with tag 26 shows no calorie text.
                true -> null
                else -> LocalizedStrings.resourceWithArgs(app.R.string.calories_char, user?.calories?.toDouble()?.toString().orEmpty())
            },
        )
    } else {
        // useLevelOneTitle takes precedence over tag 26, which takes precedence over the level2
        // title.
        val title = when {
            useLevelOneTitle -> app.R.string.level1_title
            hasBestNow -> app.R.string.level3_title
            else -> app.R.string.level2_title
        }
        SeriesCard.Default(
            series.id,
            series.name,
            activeUsers,
            ImageData(image),
            durationLabel,
            level,
            series.type,
            LocalizedStrings.resourceWithArgs(title, workoutIds.size.toString()),
            ResourceString(
                app.R.string.join_now_small
            )
        )
    }
}
