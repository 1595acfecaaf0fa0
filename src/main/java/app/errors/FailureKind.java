package app.errors;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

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
    private static final EnumEntries<FailureKind> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FailureKind> getEntries() {
        return $ENTRIES;
    }
}
