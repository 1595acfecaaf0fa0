/*
 * Defines the closed PlayerEvent2 hierarchy of StateEvent values; events with data nest here,
 * while payload-free singletons are top-level objects in this package.
 */
package app.workout.player

import androidx.lifecycle.Lifecycle
import app.mvi.StateEvent
import app.ui.InterruptDialogEvent
import app.workout.music.MusicSettings

/**
 * Sealed, so a when over PlayerEvent2 can be exhaustive with no else branch.
 */
sealed class PlayerEvent2 : StateEvent {
    data class OnNewMusicSettings(val musicSettings: MusicSettings) : PlayerEvent2()
    data class OnSetupBigScreen(val source: String) : PlayerEvent2()
    data class SwitchToRemotePlayer(val sessionId: String) : PlayerEvent2()
    data class ChangeControlsVisibility(val visible: Boolean) : PlayerEvent2()
    data class OnInterruptDialogClick(val event: InterruptDialogEvent) : PlayerEvent2()
    data class OnPlayerAction(val action: PlayerAction) : PlayerEvent2()
    data class OnLifecycleEvent(val event: Lifecycle.Event) : PlayerEvent2()
}
