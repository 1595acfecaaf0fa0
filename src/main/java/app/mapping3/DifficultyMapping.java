/*
 * Lookup table that gives each difficulty constant's ordinal a case number: 1 for Easy, 2 for
 * Medium, 3 for Hard, and 0 for any other constant.
 */
package app.mapping3;

import app.planner.SolteBexDifficulty;

// Ordinal lookup table used by switches over DifficultyLevel
public abstract class DifficultyMapping {
    public static final int[] $SwitchMap$app$workout$DifficultyLevel;

    static {
        int[] table = new int[SolteBexDifficulty.values().length];
        // Each write has its own try, so a constant missing at run time leaves only its own slot
        // at 0 instead of failing class setup.
        try {
            table[SolteBexDifficulty.Easy.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[SolteBexDifficulty.Medium.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[SolteBexDifficulty.Hard.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$workout$DifficultyLevel = table;
    }
}
