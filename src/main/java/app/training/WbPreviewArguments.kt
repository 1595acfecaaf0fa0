/*
 * Holds the serializable arguments for opening a workout preview: the workout's id, difficulty,
 * style, focus, problem zones, image, title and optional instructor, duration and video tutorial.
 * The sealed Source records which flow the preview was opened from, and Plan also carries the plan
 * day, plan id and flag. The companion returns a copy with only the tutorial replaced.
 */
package app.training

import app.gender.BodyArea
import app.navigation2.ImageData
import app.navigation.WorkoutPoint
import app.navigation.WorkoutStyle
import app.ui.strings.LocalizedString
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WbPreviewArguments(
    val workoutId: Long,
    val problemZones: Set<BodyArea>,
    val difficulty: Difficulty,
    val yogaType: WorkoutStyle,
    val yogaFocus: TrainingFocus,
    val preview: ImageData,
    val title: LocalizedString,
    val source: Source,
    val instructor: String?,
    val estimatedDuration: Int?,
    val videoTutorial: WorkoutPoint.VideoTutorialInfo?
) {
    @Serializable
    sealed class Source {
        /**
         * Each subclass defaults this, to "workout_builder" or "plan", but a constructor argument
         * can override it.
         */
        abstract val id: String

        /**
         * The SerialName is the type discriminator written for this subclass, so renaming or
         * moving the class leaves already-encoded data readable.
         */
        @Serializable
        @SerialName("com.bralerio.workout_builder.domain.model.WbPreviewArguments.Source.Builder")
        data class Builder(
            override val id: String = "workout_builder"
        ) : Source()

        @Serializable
        @SerialName("com.bralerio.workout_builder.domain.model.WbPreviewArguments.Source.Plan")
        data class Plan(
            val planDay: Int,
            val planId: Long,
            val isBrideLix: Boolean,
            override val id: String = "plan"
        ) : Source()
    }

    // consent2: the arguments carrying [videoTutorial] (the plan workout's tutorial, or none).
    companion object {
        /**
         * Passing null clears any tutorial already present, and every other field is kept as it
         * was.
         */
        fun withEntry(videoTutorial: WorkoutPoint.VideoTutorialInfo?, arguments: WbPreviewArguments) =
            arguments.copy(videoTutorial = videoTutorial)
    }
}
