package app.user.restore;

import app.ui6.u3_2;

import org.jetbrains.annotations.NotNull;

public enum UserRestoreMode {
    USE_CURRENT_USER,
    RESTORE_OLD_USER;

    /**
     * Built once from values(), in declaration order.
     */
    private static final sj.a_2 entries = u3_2.d(values());

    @NotNull
    public static sj.a_2 getEntries() {
        return entries;
    }
}
