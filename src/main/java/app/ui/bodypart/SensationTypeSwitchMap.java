/*
 * Maps SensationType ordinals to case numbers, Sensitive to 1 and Duration to 2. A constant absent
 * at runtime throws NoSuchFieldError, which is caught, so its slot stays 0.
 */
package app.ui.bodypart;

// Ordinal-to-case table for switches over SensationType
public abstract class SensationTypeSwitchMap {
    public static final int[] $SwitchMap$bodypart$SensationType;

    static {
        int[] mapping = new int[SensationType.values().length];
        try {
            mapping[SensationType.Sensitive.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SensationType.Duration.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$bodypart$SensationType = mapping;
    }
}
