/*
 * Forwards each value the observer receives to the Function1 currently stored in a MutableState.
 */
package app.guides4;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;
import androidx.compose.runtime.MutableState;

public final class StateFunctionListener implements Observer {
    public final MutableState stateRef;

    public StateFunctionListener(MutableState mutableState) {
        this.stateRef = mutableState;
    }

    /**
     * The function is read from the state at every change, so swapping the state's value changes
     * the handler without re-registering the observer.
     */
    @Override // listeners.ValueListener
    public final void onChanged(Object obj) {
        ((Function1) this.stateRef.getValue()).invoke(obj);
    }
}
