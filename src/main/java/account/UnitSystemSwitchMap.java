package account;

import measurement.UnitSystem;

/**
 * IMPERIAL gets label 1 and METRIC gets label 2, and other ordinals stay 0. A missing constant is
 * tolerated.
 */
public abstract class UnitSystemSwitchMap {
    public static final int[] $SwitchMap$measurement$UnitSystem;

    static {
        int[] ordinals = new int[UnitSystem.values().length];
        try {
            ordinals[UnitSystem.IMPERIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UnitSystem.METRIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$measurement$UnitSystem = ordinals;
    }
}
