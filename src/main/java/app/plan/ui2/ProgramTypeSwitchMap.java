/*
 * Builds a table from each PlanType ordinal to a case number: CLASSIC 1, CHAIR_YOGA_ANKE 2,
 * CHAIR_YOGA_JOHN 3, WALL_PILATES 4, SOFA_YOGA 5, SOMATIC_YOGA_FEMALE 6 and SOMATIC_YOGA_MALE 7,
 * with any other slot left at 0.
 */
package app.plan.ui2;

import app.navigation.PlanType;

public abstract class ProgramTypeSwitchMap
{
    public static final int[] $SwitchMap$app$program$ProgramType;

    static {
        final int[] switchMap = new int[PlanType.values().length];
        // Each entry is set in its own try, so a NoSuchFieldError for one constant leaves just
        // that slot at 0 while the rest are still filled.
        try {
            switchMap[PlanType.CLASSIC.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            switchMap[PlanType.CHAIR_YOGA_ANKE.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            switchMap[PlanType.CHAIR_YOGA_JOHN.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        try {
            switchMap[PlanType.WALL_PILATES.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
        try {
            switchMap[PlanType.SOFA_YOGA.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError5) {}
        try {
            switchMap[PlanType.SOMATIC_YOGA_FEMALE.ordinal()] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError6) {}
        try {
            switchMap[PlanType.SOMATIC_YOGA_MALE.ordinal()] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError7) {}
        $SwitchMap$app$program$ProgramType = switchMap;
    }
}
