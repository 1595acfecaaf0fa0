package app.text.style;

import androidx.compose.runtime.State;

/** The state StateObserver puts in the holder when emoji loading fails: a constant false. */
public final class SnackbarState {

    public static final State fallback = new ConstantState(false);

    private SnackbarState() {
    }
}
