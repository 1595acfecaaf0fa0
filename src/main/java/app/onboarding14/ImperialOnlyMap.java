package app.onboarding14;

import app.units.UnitSystem;

/**
 * Only IMPERIAL maps to 1. Every other UnitSystem, METRIC included, stays 0.
 */
public abstract class ImperialOnlyMap {
    public static final int[] $SwitchMap$app$units$UnitSystem;

    static {
        int[] mapping = new int[UnitSystem.values().length];
        try {
            mapping[UnitSystem.IMPERIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$units$UnitSystem = mapping;
    }
}
