package app.onboarding14;

import app.units.UnitSystem;

/**
 * METRIC maps to 1 and IMPERIAL to 2. Any other UnitSystem value stays 0.
 */
public abstract class UnitSystemMap {
    public static final int[] $SwitchMap$app$units$UnitSystem;

    static {
        int[] mapping = new int[UnitSystem.values().length];
        try {
            mapping[UnitSystem.METRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UnitSystem.IMPERIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$units$UnitSystem = mapping;
    }
}
