/*
 * Builds a lookup from GuidesAConfig.Modification ordinals to case numbers, where
 * FAT_BURN_NUTRITION gives 1 and NUTRITION_SLEEP gives 2; any other or missing constant leaves 0.
 */
package app.offers;

import app.onboarding6.GuidesAConfig;

public abstract class ModificationSwitchMap {
    public static final int[] $SwitchMap$plans$PlanOptions$Modification;

    static {
        int[] ordinals = new int[GuidesAConfig.Modification.values().length];
        try {
            ordinals[GuidesAConfig.Modification.FAT_BURN_NUTRITION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GuidesAConfig.Modification.NUTRITION_SLEEP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$plans$PlanOptions$Modification = ordinals;
    }
}
