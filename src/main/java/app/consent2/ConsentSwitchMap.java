/*
 * Builds, once when the class loads, a table from BottomSheetResult.ResultButton ordinals to
 * switch case numbers 1 to 3.
 */
package app.consent2;

import dialog.bottomsheet.BottomSheetResult;

/* Ordinal lookup table used by switches over BottomSheetResult.ResultButton. */
public abstract class ConsentSwitchMap {
    public static final int[] $SwitchMap$app$buttons$ActionButton$Style;

    static {
        // The table is sized by the enum's constant count, so any ordinal without a case stays 0.
        // A constant missing at run time is skipped by its catch, so class initialization does not
        // fail.
        int[] ordinals = new int[BottomSheetResult.ResultButton.values().length];
        try {
            ordinals[BottomSheetResult.ResultButton.Primary.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BottomSheetResult.ResultButton.Secondary.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BottomSheetResult.ResultButton.Nothing.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$buttons$ActionButton$Style = ordinals;
    }
}
