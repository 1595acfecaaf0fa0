/*
 * Lists three consent outcomes: not decided, declined and accepted. getEntries returns one entries
 * list, built once from values().
 */
package app.consent.state;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ConsentDecision {
    NOT_DECIDED,
    DECLINED,
    ACCEPTED;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
