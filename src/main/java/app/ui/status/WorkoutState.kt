package app.ui.status

import app.ui.strings.UiText

/**
 * State rendered by the workout status UI: either [Empty] or [Filled].
 */
sealed class WorkoutState {

    /**
     * Workout data to render.
     *
     * @property workoutNumber Sequence number of the workout.
     * @property duration Formatted duration.
     * @property kcal Formatted calorie count.
     * @property state Current progress state rendered by the UI.
     * @property exerciseCount Formatted number of exercises that make up the workout.
     * @property showExtendedInfo Whether [extendedInfo] is shown.
     * @property extendedInfo Titles and exercises of the workout.
     */
    data class Filled(
        val workoutNumber: Int,
        val duration: UiText,
        val kcal: UiText,
        val state: ProgressState,
        val exerciseCount: UiText,
        val showExtendedInfo: Boolean,
        val extendedInfo: List<ExtendedInfo>
    ) : WorkoutState() {
        /**
         * Only IN_PROGRESS keeps the default extended colors; DEFAULT and COMPLETED show the
         * extended info with inactive accents.
         */
        enum class ProgressState {
            DEFAULT,
            COMPLETED,
            IN_PROGRESS
        }

        sealed class ExtendedInfo {
            /**
             * loopCount defaults to 1 when not given.
             */
            data class Title(
                val title: UiText,
                val loopCount: Int = 1
            ) : ExtendedInfo()

            /**
             * preview is untyped and may be null.
             */
            data class Exercise(
                val preview: Any?,
                val name: UiText,
                val duration: UiText
            ) : ExtendedInfo()
        }

        /**
         * The empty companion lets extension members be declared on Filled itself.
         */
        companion object
    }
}
