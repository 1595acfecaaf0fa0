/*
 * Declares the events for the workout preview state holder: an initial load carrying arguments and
 * a debug config change. Data-free events such as retry, start and paywall completion extend it as
 * objects.
 */
package workout2

import app.debugmenu2.WorkoutPreviewDebugConfig
import app.mvi.StateEvent
import app.training.WbPreviewArguments

sealed class DebugEvent : StateEvent {
    data class Init(val args: WbPreviewArguments) : DebugEvent()
    data class DebugConfigUpdated(val config: WorkoutPreviewDebugConfig) : DebugEvent()
}
