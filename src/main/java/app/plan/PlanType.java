package app.plan;

import app.ui6.u3_2;

import sj.a_2;

import app.options.KeyedOption;

import org.jetbrains.annotations.NotNull;

public enum PlanType implements KeyedOption
{
    STANDARD_PLAN_TYPE("standard"),
    /**
     * getKey exposes the key strings, not the constant names. Renaming a constant keeps its key,
     * but editing a string changes it.
     */
    SHORT_PLAN_TYPE("short_workout_plan");

    private static final a_2 entries;
    @NotNull
    private final String key;

    private PlanType(String string2) {
        this.key = string2;
    }

    @NotNull
    public static a_2 getEntries() {
        return entries;
    }

    static {
        PlanType[] planTypeArray = PlanType.values();
        // Built once from values(), in declaration order.
        entries = u3_2.d(planTypeArray);
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }
}
