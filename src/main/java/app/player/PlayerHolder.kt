package app.player

import workout.WorkoutStep

/** The workout player the player screen drives now: the local one, or a remote (big screen) one around it. */
class PlayerHolder(private var player: WorkoutStep) {

    fun get(): WorkoutStep = player

    /** The previous player is released before the new one takes its place. */
    fun setPlayer(newPlayer: WorkoutStep) {
        player.release()
        player = newPlayer
    }
}
