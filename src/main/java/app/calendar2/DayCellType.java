/*
 * Enum of three day-cell kinds with a cached entries list.
 */
package app.calendar2;

import kotlin.enums.EnumEntries;
import app.ui6.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

public enum DayCellType {
    InDate,
    MonthDate,
    OutDate;

    /**
     * Built once when the enum loads, so getEntries returns the same list on each call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesFactory.entriesOf(values());

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
