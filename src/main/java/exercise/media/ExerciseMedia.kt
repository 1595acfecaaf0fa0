package exercise.media

import app.exercise3.Exercise
import app.prompt.PromptSection

/**
 * Container for all media files associated with an exercise
 */
data class ExerciseMedia(
    val exercise: Exercise,
    val video: Media,
    val audios: Map<PromptSection, List<Media>>
)
