package app.video

import app.exercise3.ExerciseYogaPlayer
import exercise.media.ExerciseMedia
import exercise.media.Media
import exercise.video.MediaSources
import exercise.video.TimeRange

/**
 * Lays out the playable media of an exercise from its downloaded files: the video on its own
 * track, the prompt audios one after another (in the exercise's order) on the other, followed by
 * silence to the end of the exercise (intro and activity), so the prompt track plays as long as the
 * exercise does. The files are played as they are; no FFmpeg pass re-encodes them here.
 */
class FfMpegVideoGenerator {
    suspend fun collect(media: ExerciseMedia): TimeRange {
        val prompts = media.audios.values.flatten()
        val exercise = media.exercise as? ExerciseYogaPlayer
        val restMs = exercise?.let { it.introDuration.plus(it.activityDuration).toMillis() - prompts.sumOf { p -> p.durationMillis } } ?: 0L
        return TimeRange(
            media = MediaSources(
                videoSources = listOf(media.video),
                audioSources = if (restMs > 0) prompts + Media("silent", restMs) else prompts,
            ),
            hasIntro = !media.exercise.introDuration.isZero,
        )
    }
}
