/*
 * Two plan types, each carrying a fixed string key that getKey returns for KeyedOption. The static
 * block builds entries once from values(), so getEntries always returns the same list in
 * declaration order, with the standard type first.
 */
package app.plan;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.options.KeyedOption;

import org.jetbrains.annotations.NotNull;

public enum PlanType implements KeyedOption
{
    STANDARD_PLAN_TYPE("standard"),
    SHORT_PLAN_TYPE("short_workout_plan");

    private static final EnumEntries<PlanType> entries;
    @NotNull
    private final String key;

    private PlanType(String string2) {
        this.key = string2;
    }

    @NotNull
    public static EnumEntries<PlanType> getEntries() {
        return entries;
    }

    static {
        PlanType[] planTypeArray = PlanType.values();
        entries = EnumEntriesKt.enumEntries(planTypeArray);
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }
}
