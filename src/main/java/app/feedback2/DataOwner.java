/*
 * Enumerates two data owners, app and workout, each carrying a lowercase string key exposed
 * through KeyedOption.
 */
package app.feedback2;

import app.options.KeyedOption;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DataOwner implements KeyedOption {

    APP("app"),
    WORKOUT("workout");

    @NotNull
    private final String key;
    /**
     * Built once from values() when the class loads, so getEntries returns the same shared list on
     * every call.
     */
    private static final EnumEntries $ENTRIES =
            EnumEntriesKt.enumEntries(values());

    DataOwner(String key) {
        this.key = key;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }
}
