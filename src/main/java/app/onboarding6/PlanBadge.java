/*
 * Lists the plan badge options, each tied to the fixed string key that getKey returns through
 * KeyedOption.
 */
package app.onboarding6;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;
import app.options.KeyedOption;

import org.jetbrains.annotations.NotNull;

public enum PlanBadge implements KeyedOption {
    BEST_VALUE("best_value"),
    SAVE("save");

    /**
     * Built once at class load from values(), so it keeps declaration order: BEST_VALUE, then
     * SAVE.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String key;

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private PlanBadge(String str) {
        this.key = str;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }
}
