/*
 * Builds a switch lookup table indexed by UserFieldBConfig.Modification ordinal, filled once at
 * class initialisation: WHITE_COLOR gives 1, COLORFUL 2, COLORED_STROKE 3, DEFAULT 4, and any
 * other constant 0.
 */
package app.onboarding14;

import app.onboarding6.UserFieldBConfig;

public abstract class ColorModeMap {
    public static final int[] $SwitchMap$app$appearance$IconStyle$ColorMode;

    static {
        int[] mapping = new int[UserFieldBConfig.Modification.values().length];
        // Each store has its own try, so a constant missing at run time raises NoSuchFieldError
        // for that entry only; its slot stays 0 and the rest still fill in.
        try {
            mapping[UserFieldBConfig.Modification.WHITE_COLOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UserFieldBConfig.Modification.COLORFUL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UserFieldBConfig.Modification.COLORED_STROKE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UserFieldBConfig.Modification.DEFAULT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$appearance$IconStyle$ColorMode = mapping;
    }
}
