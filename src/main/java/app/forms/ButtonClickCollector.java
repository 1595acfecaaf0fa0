/*
 * Runs each value emitted by a flow as an action on one Button; every value must be a Function1
 * that takes the button, or the cast throws ClassCastException.
 */
package app.forms;

import android.widget.Button;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Applies each collected action to the button
public final class ButtonClickCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final Button button;

    public ButtonClickCollector(Button button) {
        this.button = button;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // A cancelled job stops here with CancellationException before the action touches the
        // button.
        kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
        ((Function1) obj).invoke(this.button);
        return Unit.INSTANCE;
    }
}
