package app.workout.preview

import app.guides3.CallbackDispatcher
import bridelix.preview.OnCloseClick
import bridelix.preview.OnStartClick
import kotlin.jvm.functions.Function0

// mode 0 sends OnCloseClick, any other mode sends OnStartClick
internal class EventEmitterLambda(private val onNewEvent: CallbackDispatcher, private val mode: Int) : Function0<Unit> {
    /**
     * Each call dispatches exactly one event; the start button in WorkoutPlanContent uses mode 1.
     */
    override fun invoke() {
        when (mode) {
            0 -> onNewEvent(OnCloseClick)
            else -> onNewEvent(OnStartClick)
        }
    }
}
