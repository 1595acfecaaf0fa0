/*
 * Maps each Difficulty ordinal to a switch case number: EASY is 1, MEDIUM is 2 and HARD is 3, and
 * slots for any other constant stay 0.
 */
package level;

public abstract class DifficultyMappings {
    public static final int[] $SwitchMap$difficulty$Difficulty;

    static {
        int[] is = new int[app.training.Difficulty.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is caught, so the table
        // still builds.
        try {
            is[app.training.Difficulty.EASY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[app.training.Difficulty.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[app.training.Difficulty.HARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$difficulty$Difficulty = is;
    }
}
