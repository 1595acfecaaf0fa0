/*
 * Maps ExperienceLevel ordinals to case numbers for switch statements: BEGINNER to 1, INTERMEDIATE
 * to 2 and ADVANCED to 3. The array is sized by the enum's current count of constants.
 */
package app.level;

import app.gender.ExperienceLevel;

public abstract class LevelSwitchMap {

    public static final int[] $EnumSwitchMapping$3;

    static {
        int[] iArr = new int[ExperienceLevel.values().length];
        // Each assignment is guarded on its own, so a missing constant leaves only its own slot at
        // 0 and the others are still set.
        try {
            iArr[ExperienceLevel.BEGINNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ExperienceLevel.INTERMEDIATE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[ExperienceLevel.ADVANCED.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $EnumSwitchMapping$3 = iArr;
    }
}
