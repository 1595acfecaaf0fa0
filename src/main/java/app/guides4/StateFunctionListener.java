package app.guides4;

import kotlin.jvm.functions.Function1;
import listeners.ValueListener;
import runtime.MutableState2;

/**
 * Reads the function from the state on every change, so replacing it takes effect without
 * registering the listener again.
 */
public final class StateFunctionListener implements ValueListener {
    public final MutableState2 stateRef;

    public StateFunctionListener(MutableState2 mutableState) {
        this.stateRef = mutableState;
    }

    @Override // listeners.ValueListener
    public final void onChanged(Object obj) {
        ((Function1) this.stateRef.getValue()).invoke(obj);
    }
}
