/*
 * Enumerates the places a plan screen can be opened from. Each constant carries a lowercase string
 * key that getKey returns for the KeyedOption contract, and getEntries returns one list built from
 * values() when the enum initializes.
 */
package app.analytics.plan;

import app.options.KeyedOption;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PlanScreenSource implements KeyedOption {
    CHANGE_PLAN("change_plan"),
    PLAN_SETTINGS("plan_settings"),
    MAIN_SCREEN("main_screen"),
    PUSH("push"),
    EMAIL("email");

    private static final kotlin.enums.EnumEntries<PlanScreenSource> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<PlanScreenSource> getEntries() {
        return entries;
    }
    
    @NotNull
    private final String key;

    PlanScreenSource(String key) {
        this.key = key;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }
}
