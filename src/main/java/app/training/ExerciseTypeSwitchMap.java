/*
 * Maps PlanType ordinals to case numbers 1 to 4 for the two chair yoga and two somatic yoga plans;
 * any other PlanType keeps 0 because the array is sized by values().
 */
package app.training;

import app.navigation.PlanType;

public abstract class ExerciseTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[PlanType.values().length];
        // NoSuchFieldError is swallowed per constant, so one missing name leaves just its slot at
        // 0.
        try {
            iArr[PlanType.CHAIR_YOGA_ANKE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PlanType.CHAIR_YOGA_JOHN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PlanType.SOMATIC_YOGA_FEMALE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PlanType.SOMATIC_YOGA_MALE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
