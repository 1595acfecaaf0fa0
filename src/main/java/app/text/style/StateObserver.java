package app.text.style;

import Y.MutableState;

public final class StateObserver extends f2.i_2 {

    public final MutableState liveState;

    public final StateHolder holder;

    public StateObserver(MutableState mutableState, StateHolder stateHolder) {
        this.liveState = mutableState;
        this.holder = stateHolder;
    }

    /**
     * b sets the live state to true and pins the holder to a constant true state.
     */
    @Override
    public final void b() {
        this.liveState.setValue(Boolean.TRUE);
        this.holder.liveState = new ConstantState(true);
    }

    /**
     * a swaps the holder's state back to SnackbarState.fallback.
     */
    @Override
    public final void a() {
        this.holder.liveState = SnackbarState.fallback;
    }
}
