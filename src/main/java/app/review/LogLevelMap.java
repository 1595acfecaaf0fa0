package app.review;

import app.logging.LogSettings;

/**
 * E maps to 1, D to 2 and OFF to 3. Other LogLevel values stay 0, and missing constants leave
 * their slot 0.
 */
public abstract class LogLevelMap {
    public static final int[] $SwitchMap$app$logging$LogSettings$LogLevel;

    static {
        int[] mapping = new int[LogSettings.LogLevel.values().length];
        try {
            mapping[LogSettings.LogLevel.E.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LogSettings.LogLevel.D.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LogSettings.LogLevel.OFF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$logging$LogSettings$LogLevel = mapping;
    }
}
