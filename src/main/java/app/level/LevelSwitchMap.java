package app.level;

import app.difficulty.DifficultyLevel;

public abstract class LevelSwitchMap {

    public static final int[] $EnumSwitchMapping$3;

    static {
        // Entries are 1-based so 0 means unmapped; a constant missing at runtime is skipped
        // instead of failing class loading.
        int[] iArr = new int[DifficultyLevel.values().length];
        try {
            iArr[DifficultyLevel.BEGINNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DifficultyLevel.INTERMEDIATE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[DifficultyLevel.ADVANCED.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $EnumSwitchMapping$3 = iArr;
    }
}
