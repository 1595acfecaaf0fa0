/*
 * Builds two tables indexed by ordinal: $EnumSwitchMapping$0 gives InstructorType case numbers
 * (ANKE 1, JOHN 2), and $EnumSwitchMapping$1 gives WorkoutStyle case numbers 1 to 5 from CLASSIC
 * to SOMATIC_YOGA. Each array is sized by values(), so any constant not listed keeps 0.
 */
package app.training;

import app.navigation.WorkoutStyle;

public abstract class ExerciseSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] iArr = new int[InstructorType.values().length];
        // Each assignment sits in its own try, so a constant gone at run time leaves only its slot
        // at 0 instead of failing class setup.
        try {
            iArr[InstructorType.ANKE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[InstructorType.JOHN.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
        int[] iArr2 = new int[WorkoutStyle.values().length];
        // Numbers follow listing order, not ordinals; e.g. SOFA_YOGA gets 4 whatever its ordinal
        // is.
        try {
            iArr2[WorkoutStyle.CLASSIC.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr2[WorkoutStyle.CHAIR_YOGA.ordinal()] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[WorkoutStyle.WALL_PILATES.ordinal()] = 3;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[WorkoutStyle.SOFA_YOGA.ordinal()] = 4;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr2[WorkoutStyle.SOMATIC_YOGA.ordinal()] = 5;
        } catch (NoSuchFieldError unused7) {
        }
        $EnumSwitchMapping$1 = iArr2;
    }
}
