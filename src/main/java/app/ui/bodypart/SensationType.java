/*
 * Two-constant enum, Sensitive and Duration. getEntries returns the EnumEntries list built once
 * from values() when the class loads.
 */
package app.ui.bodypart;

import app.ui6.EnumEntriesFactory;
import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum SensationType {
    Sensitive,
    Duration;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
