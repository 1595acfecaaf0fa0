package app.text.style;

import androidx.compose.runtime.MutableState;
import androidx.emoji2.text.EmojiCompat;

public final class StateObserver extends EmojiCompat.InitCallback {

    public final MutableState liveState;

    public final StateHolder holder;

    public StateObserver(MutableState mutableState, StateHolder stateHolder) {
        this.liveState = mutableState;
        this.holder = stateHolder;
    }

    /**
     * onInitialized sets the live state to true and pins the holder to a constant true state.
     */
    @Override
    public final void onInitialized() {
        this.liveState.setValue(Boolean.TRUE);
        this.holder.liveState = new ConstantState(true);
    }

    /**
     * onFailed swaps the holder's state back to SnackbarState.fallback.
     */
    @Override
    public final void onFailed(Throwable throwable) {
        this.holder.liveState = SnackbarState.fallback;
    }
}
