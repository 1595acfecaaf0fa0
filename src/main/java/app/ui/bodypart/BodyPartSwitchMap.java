/*
 * Holds two ordinal-to-case tables. PainArea BACK, KNEES, SHOULDERS, OTHER and NONE map to 1
 * through 5, and SensitiveZonesScreenConfig.Model GENERAL and CHAIR map to 1 and 2.
 */
package app.ui.bodypart;

import onboarding4.PainArea;
import app.onboarding6.SensitiveZonesScreenConfig;

// Ordinal-to-case tables for switches over PainArea and SensitiveZonesScreenConfig.Model
public abstract class BodyPartSwitchMap {
    public static final int[] $SwitchMap$onboarding$PainArea;
    public static final int[] $SwitchMap$zones$SensitiveZonesScreenConfig$Model;

    static {
        // Both arrays are sized from values() at runtime. A constant that is not listed here keeps
        // 0, which is no case number. So does one missing at runtime, because its store throws
        // NoSuchFieldError, which is caught.
        int[] mapping = new int[PainArea.values().length];
        try {
            mapping[PainArea.BACK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PainArea.KNEES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PainArea.SHOULDERS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PainArea.OTHER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PainArea.NONE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$onboarding$PainArea = mapping;
        int[] modelMapping = new int[SensitiveZonesScreenConfig.Model.values().length];
        try {
            modelMapping[SensitiveZonesScreenConfig.Model.GENERAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modelMapping[SensitiveZonesScreenConfig.Model.CHAIR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$zones$SensitiveZonesScreenConfig$Model = modelMapping;
    }
}
