package app.coroutines.select;

import app.ui6.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

import entries.EnumEntries;

public enum SelectResult {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED;

    /**
     * Built once at class init, so getEntries returns the same object on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
