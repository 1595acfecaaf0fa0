/*
 * Loads the player state, stores it in the view model's holder and only then passes it to the
 * listener, so the listener always sees a state already held.
 */
package app.ui5

import app.playerlistener.PlayerStateListener
import kotlinx.coroutines.CoroutineScope

class UiLoadCoroutine(val viewModel: VideoViewModel, val listener: PlayerStateListener) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.playerStateLoader.load()
        viewModel.playerStateHolder.set(state)
        listener.onPlayerState(state)
    }
}
