/*
 * Switch table over MeasurementSystem ordinals: METRIC maps to 1, IMPERIAL to 2, and any other
 * constant to 0.
 */
package app.onboarding14;

import units2.MeasurementSystem;

public abstract class UnitSystemMap {
    public static final int[] $SwitchMap$app$units$UnitSystem;

    static {
        int[] mapping = new int[MeasurementSystem.values().length];
        // A constant absent at run time only leaves its own slot at 0.
        try {
            mapping[MeasurementSystem.METRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MeasurementSystem.IMPERIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$units$UnitSystem = mapping;
    }
}
