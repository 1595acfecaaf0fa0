package app.errors;

import app.ui6.u3_2;

import org.jetbrains.annotations.NotNull;

public enum FailureKind {
    /**
     * An error occurred while loading data.
     */
    DATA_LOADING_FAILED,

    /**
     * An error occurred while performing an action.
     */
    ACTION_FAILED;

    /**
     * Built once from values(), so getEntries returns the same object on every call.
     */
    private static final sj.a_2 $ENTRIES = u3_2.d(values());

    @NotNull
    public static sj.a_2 getEntries() {
        return $ENTRIES;
    }
}
