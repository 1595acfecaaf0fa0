/*
 * Maps MeasurementSystem ordinals for a switch: IMPERIAL gives 1, and every other constant,
 * including METRIC, stays 0.
 */
package app.onboarding14;

import units2.MeasurementSystem;

public abstract class ImperialOnlyMapAlt {
    public static final int[] $SwitchMap$app$units$UnitSystem;

    static {
        int[] mapping = new int[MeasurementSystem.values().length];
        try {
            // If IMPERIAL is missing at run time, the catch leaves every slot 0.
            mapping[MeasurementSystem.IMPERIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$units$UnitSystem = mapping;
    }
}
