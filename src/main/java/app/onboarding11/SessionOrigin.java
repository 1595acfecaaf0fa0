/*
 * Enumerates four ways a session can start, each with a fixed lowercase key exposed through
 * KeyedOption. The entries list is built from values() once, when the class loads.
 */
package app.onboarding11;

import kotlin.enums.EnumEntries;
import app.ui6.EnumEntriesFactory;
import app.options.KeyedOption;

import org.jetbrains.annotations.NotNull;

public enum SessionOrigin implements KeyedOption {
    MANUAL("manual"),
    RESTORE("restore"),
    DEEP_LINK("deep_link"),
    TEMP_PASS("temp_pass");

    private static final EnumEntries $ENTRIES;

    @NotNull
    private final String key;

    static {
        SessionOrigin[] origins = values();
        $ENTRIES = EnumEntriesFactory.entriesOf(origins);
    }

    SessionOrigin(String key) {
        this.key = key;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    @NotNull
    public String getKey() {
        // Returns the constructor key, so TEMP_PASS yields temp_pass.
        return this.key;
    }
}
