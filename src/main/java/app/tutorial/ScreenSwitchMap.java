/*
 * Builds a lookup from Screen ordinal to switch case number, 1 for Initial through 6 for TvCast in
 * declaration order. Each store sits in its own try, so a constant missing at run time raises
 * NoSuchFieldError, leaves its slot at 0 and does not stop the rest.
 */
package app.tutorial;

public abstract class ScreenSwitchMap {

    public static final int[] $SwitchMap$app$tutorial$Screen;

    static {
        int[] iArr = new int[Screen.values().length];
        try {
            iArr[Screen.Initial.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Screen.BigScreen.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Screen.FastForward.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Screen.ExerciseNavigation.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Screen.MusicSettings.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Screen.TvCast.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$tutorial$Screen = iArr;
    }
}
