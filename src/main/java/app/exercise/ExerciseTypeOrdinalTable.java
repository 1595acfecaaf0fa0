/*
 * Fills a PlanType-ordinal-indexed int table once, at class load. CLASSIC maps to 1,
 * CHAIR_YOGA_ANKE to 2, and so on through SOMATIC_YOGA_MALE at 7. The numbers match the sequence
 * of the stores here.
 */
package app.exercise;

import app.navigation.PlanType;

// Maps ExerciseType ordinals to switch case indices.
public abstract class ExerciseTypeOrdinalTable {
    public static final int[] $SwitchMap$app$workout$ExerciseType;

    static {
        int[] map = new int[PlanType.values().length];
        // The guard wraps one store at a time, so a PlanType constant absent at runtime only
        // leaves that one slot at 0, and the remaining mappings are still written.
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
