/*
 * Builds a lookup from MeasurementSystem ordinals to case numbers, where IMPERIAL gives 1 and
 * METRIC gives 2.
 */
package account;

import units2.MeasurementSystem;

public abstract class UnitSystemSwitchMap {
    public static final int[] $SwitchMap$measurement$UnitSystem;

    static {
        // The array is sized by the enum's constant count so every ordinal indexes it, and entries
        // not set below, including any hit by NoSuchFieldError, stay 0.
        int[] ordinals = new int[MeasurementSystem.values().length];
        try {
            ordinals[MeasurementSystem.IMPERIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MeasurementSystem.METRIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$measurement$UnitSystem = ordinals;
    }
}
