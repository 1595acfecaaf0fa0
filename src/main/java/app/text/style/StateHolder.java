package app.text.style;

import Y.MutableState;
import Y.State;
import Y.h0_2;
import Y.w_2;

public final class StateHolder {

    /**
     * Null when f2.n_2.c() is false at construction, so callers must handle null.
     */
    public State liveState = f2.n_2.c() ? createState() : null;

    public final State createState() {
        f2.n_2 loader = f2.n_2.a();
        // Returns a constant true state. Otherwise it starts false and registers an observer.
        if (loader.b() == 1) {
            return new ConstantState(true);
        }
        MutableState mutableState = w_2.D(Boolean.FALSE, h0_2.A);
        loader.g(new StateObserver(mutableState, this));
        return mutableState;
    }
}
