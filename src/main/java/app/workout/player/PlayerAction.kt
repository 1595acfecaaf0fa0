package app.workout.player

/** An action the player overlay sends to the player (OnTutorialFinished). */
sealed class PlayerAction
