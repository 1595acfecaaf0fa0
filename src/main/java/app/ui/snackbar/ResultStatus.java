/*
 * Two result outcomes, each carrying the lowercase key that getKey returns for KeyedOption:
 * SUCCESS gives "success" and ERROR gives "error". getEntries returns a list of both, built once.
 */
package app.ui.snackbar;

import app.options.KeyedOption;
import kotlin.enums.EnumEntries;
import app.ui6.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

public enum ResultStatus implements KeyedOption {

    SUCCESS("success"),
    ERROR("error");

    @NotNull
    private final String key;

    ResultStatus(String key) {
        this.key = key;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

    @NotNull
    @Override
    public String getKey() {
        return key;
    }
}
