/*
 * Maps each ScaleMode ordinal to a switch case number, Wrap 1 and Fill 2. A constant missing at
 * run time throws NoSuchFieldError, which is caught and leaves that slot 0.
 */
package app.compose3;

public abstract class ScaleModeSwitchMap {
    public static final int[] $SwitchMap$app$compose$ScaleMode;

    static {
        int[] is = new int[ScaleMode.values().length];
        try {
            is[ScaleMode.Wrap.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScaleMode.Fill.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$compose$ScaleMode = is;
    }
}
