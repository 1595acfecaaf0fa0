/*
 * Choice between keeping the current user and restoring the old one; getEntries returns a list
 * built once from values().
 */
package app.user.restore;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum UserRestoreMode {
    USE_CURRENT_USER,
    RESTORE_OLD_USER;

    private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
