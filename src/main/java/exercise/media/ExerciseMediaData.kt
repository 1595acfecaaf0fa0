package exercise.media

import app.prompt.Audio

/**
 * Data class holding the URLs for all media files of an exercise.
 * @property mediaUrl URL of the main media file
 * @property audioUrls List of audio tracks.
 */
data class ExerciseMediaData(
    val mediaUrl: String,
    val audioUrls: List<Audio>
)
