/*
 * Describes, as serializable navigation payloads, how a workout is entered: from a series, from
 * the workout builder or from a plan. Each subclass hands a fixed WorkoutSource to the sealed base
 * and implements WorkoutInfo by mapping its own fields onto the getters. Every point carries a
 * workout id, a content type defaulting to "workout", a start point, an optional preferred
 * duration and an optional control-mode trigger.
 */
package app.navigation

import app.ui.strings.LocalizedString
import app.workout.domain.WorkoutSource
import kotlinx.serialization.Serializable

@Serializable
sealed class WorkoutPoint(val source: WorkoutSource) {

    abstract val workoutId: Long

    abstract val contentType: String
    /**
     * The subclasses' getDuration() returns their estimated duration, not this value.
     */
    abstract val preferredDuration: Int?
    abstract val startPoint: StartPoint

    /**
     * When non-null, holds the session id that triggers starting in control mode.
     */
    abstract val startInControlMode: ControlModeInfo?

    /**
     * Триггер для старта управления.
     */
    @Serializable
    data class ControlModeInfo(
        val sessionId: String
    )

    /**
     * Точка входа в тренировку в рамках [Series]
     */
    @Serializable
    data class SeriesPoint(
        override val workoutId: Long,
        override val contentType: String = "workout",
        val seriesId: Int,
        override val startPoint: StartPoint,
        val yogaType: String? = null,
        val focus: String? = null,
        val focusZones: List<String>? = null,
        @get:JvmName("level") val level: String? = null,
        val instructor: String? = null,
        val estimatedDuration: Int? = null,
        override val preferredDuration: Int? = null,
        override val startInControlMode: ControlModeInfo? = null,
        ) : WorkoutPoint(WorkoutSource.SERIES), WorkoutInfo {

        // The annotation on level renames its JVM getter to "level", so this override of
        // WorkoutInfo.getLevel() does not clash with the property's default getLevel() signature.
        override fun getLevel(): String? = level
        override fun getExercises(): List<String>? = focusZones
        override fun getDuration(): Int? = estimatedDuration

        // Title, description and image URL come from yogaType, focus and instructor respectively.
        override fun getTitle(): String? = yogaType

        override fun getDescription(): String? = focus

        override fun getImageUrl(): String? = instructor
    }

    /**
     * yogaType, focus, focusZones and estimatedDuration are private here, so outside code reads
     * them only through WorkoutInfo; yogaType is required.
     */
    @Serializable
    data class ZenlaToPoint(
        override val workoutId: Long,
        private val yogaType: String,
        private val focus: String?,
        private val focusZones: List<String>?,
        @get:JvmName("level") val level: String?,
        override val startPoint: StartPoint,
        override val contentType: String = "workout",
        val instructor: String? = null,
        private val estimatedDuration: Int? = null,
        override val preferredDuration: Int? = null,
        override val startInControlMode: ControlModeInfo? = null) : WorkoutPoint(WorkoutSource.WORKOUT_BUILDER), WorkoutInfo {

        override fun getLevel(): String? = level
        override fun getExercises(): List<String>? = focusZones
        override fun getDuration(): Int? = estimatedDuration
        override fun getTitle(): String? = yogaType
        override fun getDescription(): String? = focus
        override fun getImageUrl(): String? = instructor

    }

    /**
     * Adds the plan id and day to the same field set; useCustomGeneratedWorkout defaults to false.
     */
    @Serializable
    data class PlanPoint(
        override val workoutId: Long,
        private val yogaType: String,
        private val focus: String?,
        private val focusZones: List<String>?,
        @get:JvmName("level") val level: String?,
        override val startPoint: StartPoint,
        override val contentType: String = "workout",
        val instructor: String? = null,
        private val estimatedDuration: Int? = null,
        override val preferredDuration: Int? = null,

        val planDay: Int,
        val planId: Long,
        val isBrideLix: Boolean,
        val videoTutorial: VideoTutorialInfo? = null,
        val useCustomGeneratedWorkout: Boolean = false,
        override val startInControlMode: ControlModeInfo? = null
    ) :
        WorkoutPoint(WorkoutSource.PLAN), WorkoutInfo {
        override fun getLevel(): String? = level
        override fun getExercises(): List<String>? = focusZones

        override fun getDuration(): Int? = estimatedDuration

        override fun getTitle(): String? = yogaType

        override fun getDescription(): String? = focus

        override fun getImageUrl(): String? = instructor
    }

    /**
     * Not a data class, so a PlanPoint's equals and hashCode compare this field by reference.
     */
    @Serializable
    class VideoTutorialInfo(val id: Long,
                              val isEnabled: Boolean,
                              val isMuted: Boolean,
                              val tutorialFinishTitle: LocalizedString,
    )
}
