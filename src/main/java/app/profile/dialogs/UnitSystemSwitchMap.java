/*
 * Maps each MeasurementSystem ordinal to a switch case number: IMPERIAL 1, METRIC 2, any other
 * constant 0; a NoSuchFieldError for a missing constant is swallowed.
 */
package app.profile.dialogs;

import units2.MeasurementSystem;

public abstract class UnitSystemSwitchMap {

    public static final int[] $SwitchMap$units$UnitSystem;

    static {
        int[] iArr = new int[MeasurementSystem.values().length];
        try {
            iArr[MeasurementSystem.IMPERIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MeasurementSystem.METRIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$units$UnitSystem = iArr;
    }
}
