/*
 * Builds an int table once, when the class loads. The table is indexed by PlanType ordinal and
 * gives seven constants case numbers from 1 (CLASSIC) to 7 (SOMATIC_YOGA_MALE), in the order of
 * the stores below. Any other ordinal keeps the default 0.
 */
package app.exercise;

import app.navigation.PlanType;

// Maps ExerciseType ordinals to switch case indices.
public abstract class ExerciseTypeOrdinalMap {
    public static final int[] $SwitchMap$app$workout$ExerciseType;

    static {
        int[] map = new int[PlanType.values().length];
        // Each store is guarded separately, so a PlanType constant that is missing at runtime only
        // leaves its slot at 0 instead of stopping the whole table from being built.
        try {
            map[PlanType.CLASSIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlanType.CHAIR_YOGA_ANKE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlanType.CHAIR_YOGA_JOHN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlanType.WALL_PILATES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlanType.SOFA_YOGA.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlanType.SOMATIC_YOGA_FEMALE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlanType.SOMATIC_YOGA_MALE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$workout$ExerciseType = map;
    }
}
