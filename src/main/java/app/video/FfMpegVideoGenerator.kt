package app.video

import exercise.media.ExerciseMedia
import exercise.video.MediaSources
import exercise.video.TimeRange

/**
 * Lays out the playable media of an exercise from its downloaded files: the video on its own
 * track, the prompt audios one after another (in the exercise's order) on the other. The files are
 * played as they are; no FFmpeg pass re-encodes them here.
 */
class FfMpegVideoGenerator {
    suspend fun collect(media: ExerciseMedia): TimeRange =
        TimeRange(
            media = MediaSources(
                videoSources = listOf(media.video),
                audioSources = media.audios.values.flatten(),
            ),
            hasIntro = !media.exercise.introDuration.isZero,
        )
}
