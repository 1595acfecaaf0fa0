/*
 * Maps each Difficulty ordinal to a case number from 1 to 3; e.g. HARD, ordinal 2, holds 3.
 */
package app.training;

public abstract class DifficultySwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[Difficulty.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is caught so its slot
        // stays 0 while the other slots still fill.
        try {
            iArr[Difficulty.EASY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Difficulty.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[Difficulty.HARD.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
