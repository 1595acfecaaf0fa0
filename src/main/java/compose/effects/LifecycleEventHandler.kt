@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose.effects

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.main.nav.AppUpdateHelper
import app.remoteconfig3.NoneOutcome
import com.google.android.play.core.appupdate.AppUpdateInfo
import navigation.NavController2
import platform.CleanupHandle
import state.StartStopTracker

/**
 * Lifecycle observer shared by several owners; [caseIndex] selects what [owner] is
 * and how it reacts to lifecycle events.
 */
class LifecycleEventHandler(
    val owner: Any?,
    val caseIndex: Int
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (this.caseIndex) {
            // The callback is read on every event, so the latest one in the state is always used.
            0 -> {
                ((this.owner as MutableState<*>).value as Function1<Any, Any>)
                    .invoke(event)
            }

            1 -> {
                val controller = this.owner as NavController2
                controller.hostLifecycleState = event.targetState
                // Entries only follow once a graph is set (no graph, no entries), and iterating a copy
                // (the published back stack) lets updateState change backQueue safely.
                for (entry in controller.currentBackStack.value) {
                    entry.handleLifecycleEvent(event) // = hostLifecycleState = event.targetState; updateState()
                }
            }

            2 -> {
                // Cleanup runs only on destroy; other events are ignored.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    (this.owner as CleanupHandle).cleanup()
                }
                Unit
            }

            3 -> {
                // Events other than start and stop leave started unchanged.
                if (event == Lifecycle.Event.ON_START) {
                    (this.owner as StartStopTracker).started = true
                } else {
                    if (event == Lifecycle.Event.ON_STOP) {
                        (this.owner as StartStopTracker).started = false
                    }
                    Unit
                }
                Unit
            }

            else -> {
                val self = this.owner as AppUpdateHelper
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        val manager = self.appUpdateManager
                        val listener = self.stateListener
                        // Play Core's registerListener: logs, throws on a null listener, adds it to
                        // its registry and refreshes.
                        manager.registerListener(listener)
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        // Update info is fetched again on each resume, but only when an update
                        // type is set.
                        if (self.updateType != NoneOutcome) {
                            val task = self.appUpdateManager.appUpdateInfo
                            // cover17: the requested update's flow starts again with the new info.
                            val callback = { info: AppUpdateInfo -> self.launchUpdateFlow(info, self.updateType) }
                            task.addOnSuccessListener(callback)
                        }
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        val manager = self.appUpdateManager
                        val listener = self.stateListener
                        // Play Core's unregisterListener (the same registry steps as on create).
                        manager.unregisterListener(listener)
                        // This detaches installStateCallback from the lifecycle that sent this
                        // event.
                        source.lifecycle.removeObserver(self.lifecycleObserver)
                    }

                    else -> {}
                }
            }
        }
    }
}
