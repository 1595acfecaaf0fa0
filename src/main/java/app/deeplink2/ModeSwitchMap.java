/*
 * Maps each WorkoutMode ordinal to a fixed case number for switch statements over that enum:
 * DEFAULT to 1 and A to 2.
 */
package app.deeplink2;

import app.workout.WorkoutConfig.WorkoutMode;

public abstract class ModeSwitchMap {

    public static final int[] $EnumSwitchMapping$4;

    static {
        int[] iArr = new int[WorkoutMode.values().length];
        // A constant that is absent at run time raises NoSuchFieldError, which is swallowed, so
        // its slot stays 0.
        try {
            iArr[WorkoutMode.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[WorkoutMode.A.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $EnumSwitchMapping$4 = iArr;
    }
}
