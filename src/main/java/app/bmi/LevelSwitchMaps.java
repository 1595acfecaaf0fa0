/*
 * Builds a table indexed by FitnessLevelChoice ordinal where INTERMEDIATE reads 1, ADVANCED reads
 * 2 and every other constant reads 0; a constant missing at run time only leaves its slot 0.
 */
package app.bmi;

import onboarding4.FitnessLevelChoice;

// Ordinal lookup table for switches over FitnessLevel.
public abstract class LevelSwitchMaps {
    public static final int[] $SwitchMap$app$level$FitnessLevel;

    static {
        int[] levels = new int[FitnessLevelChoice.values().length];
        try {
            levels[FitnessLevelChoice.INTERMEDIATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            levels[FitnessLevelChoice.ADVANCED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$level$FitnessLevel = levels;
    }
}
