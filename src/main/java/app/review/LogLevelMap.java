package app.review;

import app.featureflags3.FeatureFlags;

/**
 * The when-map of ReviewLoadLambda over FeatureFlags.RateUsVariant: E maps to 1, D to 2 and OFF to 3. Other values stay 0, and missing constants leave
 * their slot 0.
 */
public abstract class LogLevelMap {
    public static final int[] $SwitchMap$app$logging$LogSettings$LogLevel;

    static {
        int[] mapping = new int[FeatureFlags.RateUsVariant.values().length];
        try {
            mapping[FeatureFlags.RateUsVariant.E.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureFlags.RateUsVariant.D.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureFlags.RateUsVariant.OFF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$logging$LogSettings$LogLevel = mapping;
    }
}
