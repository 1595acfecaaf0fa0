/*
 * Three outcome reasons: user conflict, no purchases, or other. getEntries returns one list built
 * from values() at initialization.
 */
package app.user.restore;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum UserConflictReason {
    USER_CONFLICT,
    NO_PURCHASES,
    OTHER;

    private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
