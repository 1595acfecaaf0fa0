package app.offers;

import plans.PlanOptions;

/**
 * Gives Modification constants the switch labels 1 and 2, and every other ordinal stays 0. A
 * missing constant is skipped, so class initialisation does not fail.
 */
public abstract class ModificationSwitchMap {
    public static final int[] $SwitchMap$plans$PlanOptions$Modification;

    static {
        int[] ordinals = new int[PlanOptions.Modification.values().length];
        try {
            ordinals[PlanOptions.Modification.FAT_BURN_NUTRITION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PlanOptions.Modification.NUTRITION_SLEEP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$plans$PlanOptions$Modification = ordinals;
    }
}
