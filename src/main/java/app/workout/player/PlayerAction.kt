package app.workout.player

/**
 * An action the player overlay sends to the player: the controls' actions, whose [key] the
 * video_control_action__click event carries, and OnTutorialFinished.
 */
sealed class PlayerAction(val key: String = "") {
    data object Pause : PlayerAction("pause")
    data object Resume : PlayerAction("resume")
    data object Skip : PlayerAction("skip")
    data object PreviousExercise : PlayerAction("previous_exercise")
    data object Rewind : PlayerAction("rewind")
    data object SkipExercise : PlayerAction("skip_exercise")
}
