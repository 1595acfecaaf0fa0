/*
 * Three ranking levels, declared in the order BEST, MIDDLE, WORST; getEntries returns a single
 * immutable list of them, built once when the class loads.
 */
package app.payment.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Tier {
    BEST,
    MIDDLE,
    WORST;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
