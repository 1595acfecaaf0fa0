package compose.effects

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.main.nav.AppUpdateHelper
import app.remoteconfig3.NoneOutcome
import app.transport.DispatchingAdapter
import app.ui5.UiLambdaDispatcher
import appupdate.UpdateManagerImpl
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
                if (controller.graph != null) {
                    // Entries only follow once a graph is set, and iterating a copy lets
                    // updateState change backQueue safely.
                    for (entry in controller.backQueue.toMutableList()) {
                        entry.hostLifecycleState = event.targetState
                        entry.updateState()
                    }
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
                        val manager = self.appUpdateManager as UpdateManagerImpl
                        val listener = self.stateListener
                        // The manager lock is taken before the registry lock, the same order as on
                        // destroy.
                        synchronized(manager) {
                            val registry = manager.registry
                            synchronized(registry) {
                                registry.logger.log("registerListener")
                                // A null listener throws after logging, and the registry is left
                                // unchanged.
                                if (listener == null) {
                                    throw NullPointerException("Registered Play Core listener should not be null.")
                                }
                                registry.listeners.add(listener)
                                registry.refresh()
                            }
                        }
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        // Update info is fetched again on each resume, but only when an update
                        // type is set.
                        if (self.updateType != NoneOutcome) {
                            val task = (self.appUpdateManager as UpdateManagerImpl).infoTask()
                            val callback = UiLambdaDispatcher(self, 25)
                            task.addOnSuccessListener(DispatchingAdapter(callback, 8))
                        }
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        val manager = self.appUpdateManager as UpdateManagerImpl
                        val listener = self.stateListener
                        synchronized(manager) {
                            val registry = manager.registry
                            synchronized(registry) {
                                registry.logger.log("unregisterListener")
                                // A null listener throws here before installStateCallback is
                                // removed.
                                if (listener == null) {
                                    throw NullPointerException("Unregistered Play Core listener should not be null.")
                                }
                                registry.listeners.remove(listener)
                                registry.refresh()
                            }
                        }
                        // This detaches installStateCallback from the lifecycle that sent this
                        // event.
                        source.lifecycle.removeObserver(self.installStateCallback)
                    }

                    else -> {}
                }
            }
        }
    }
}
