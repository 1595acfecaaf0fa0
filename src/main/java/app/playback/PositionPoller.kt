/*
 * Refreshes the player's position state every seekStepMs until the coroutine is cancelled, which
 * ends the loop inside delay.
 */
package app.playback

import kotlinx.coroutines.delay

internal class PositionPoller(
    private val controller: VideoPlayer,
) {
    suspend fun poll() {
        while (true) {
            controller.updatePositionState()

            delay(controller.seekStepMs)
        }
    }
}
