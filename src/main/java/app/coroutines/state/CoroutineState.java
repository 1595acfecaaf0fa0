package app.coroutines.state;

import app.ui6.u3_2;

import org.jetbrains.annotations.NotNull;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    /**
     * Lists COROUTINE_SUSPENDED, UNDECIDED and RESUMED in declaration order.
     */
    private static final sj.a_2 entries = u3_2.d(values());

    @NotNull
    public static sj.a_2 getEntries() {
        return entries;
    }
}
