/*
 * Enumerates three day choices, each paired with a fixed string key exposed through KeyedOption,
 * and caches an entries list built once when the enum class loads.
 */
package app.dates;

import app.ui6.EnumEntriesFactory;
import kotlin.enums.EnumEntries;
import app.options.KeyedOption;

import org.jetbrains.annotations.NotNull;

public enum DayOffset implements KeyedOption {
    TODAY("today"),
    TOMORROW("tomorrow"),
    AFTER_TOMORROW("after_tomorrow");

    private static final EnumEntries $ENTRIES;

    @NotNull
    private final String key;

    static {
        // values() supplies the constants in declaration order: TODAY, TOMORROW, AFTER_TOMORROW.
        DayOffset[] offsets = values();
        $ENTRIES = EnumEntriesFactory.entriesOf(offsets);
    }

    DayOffset(String key) {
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
