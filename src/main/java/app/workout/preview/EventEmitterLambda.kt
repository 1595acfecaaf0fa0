/*
 * Reusable click handler that sends one fixed preview event. Because it is a class instance rather
 * than a fresh lambda, callers can remember it and pass the same object on each recomposition.
 */
package app.workout.preview

import bridelix.preview.BrideLixPreviewEvent
import bridelix.preview.OnCloseClick
import bridelix.preview.OnStartClick

// mode 0 sends OnCloseClick, any other mode sends OnStartClick
internal class EventEmitterLambda(private val onNewEvent: (BrideLixPreviewEvent) -> Unit, private val mode: Int) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> onNewEvent(OnCloseClick)
            else -> onNewEvent(OnStartClick)
        }
    }
}
