package app.onboarding14;

import app.appearance.IconStyle;

/**
 * Maps each ColorMode ordinal to a case number from 1 to 4. Values not listed stay 0 and match no
 * case.
 */
public abstract class ColorStyleMap {
    public static final int[] $SwitchMap$app$appearance$IconStyle$ColorMode;

    static {
        int[] mapping = new int[IconStyle.ColorMode.values().length];
        // A constant missing at run time leaves its slot 0 without failing class initialization.
        try {
            mapping[IconStyle.ColorMode.WHITE_COLOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IconStyle.ColorMode.COLORFUL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IconStyle.ColorMode.COLORED_STROKE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IconStyle.ColorMode.DEFAULT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$appearance$IconStyle$ColorMode = mapping;
    }
}
