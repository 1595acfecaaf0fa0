/*
 * Builds two tables indexed by enum ordinal, sized from PlanType and WorkoutStyle, that turn a
 * constant into a small case number. In the PlanType table WALL_PILATES, SOMATIC_YOGA_FEMALE and
 * SOMATIC_YOGA_MALE read 1 to 3; in the WorkoutStyle table CLASSIC, SOFA_YOGA, WALL_PILATES,
 * CHAIR_YOGA and SOMATIC_YOGA read 1 to 5; every other constant reads 0. Each assignment has its
 * own try, so a constant missing at run time only leaves its slot 0.
 */
package app.compose.screen;

import app.navigation.PlanType;
import app.navigation.WorkoutStyle;

// Ordinal lookup tables for switches over PlanType and WorkoutCategory.
public abstract class WorkoutTypeSwitchMaps {
    public static final int[] $SwitchMap$app$plan$PlanType;
    public static final int[] $SwitchMap$app$plan$WorkoutCategory;

    static {
        int[] planTypes = new int[PlanType.values().length];
        try {
            planTypes[PlanType.WALL_PILATES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            planTypes[PlanType.SOMATIC_YOGA_FEMALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            planTypes[PlanType.SOMATIC_YOGA_MALE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$plan$PlanType = planTypes;
        int[] categories = new int[WorkoutStyle.values().length];
        try {
            categories[WorkoutStyle.CLASSIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categories[WorkoutStyle.SOFA_YOGA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categories[WorkoutStyle.WALL_PILATES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            categories[WorkoutStyle.CHAIR_YOGA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            categories[WorkoutStyle.SOMATIC_YOGA.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$plan$WorkoutCategory = categories;
    }
}
