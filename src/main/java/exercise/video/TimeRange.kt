package exercise.video

import exercise.media.Media

/**
 * The media made for one playlist item by the video generator: what its players play, and whether
 * the video opens with the exercise's intro.
 */
data class TimeRange(
    val media: MediaSources?,
    val hasIntro: Boolean,
)

/** The video track and the instruction audio track of an item, each as files played in order. */
data class MediaSources(
    val videoSources: List<Media>,
    val audioSources: List<Media>,
)
