package app.profile.dialogs;

import units.UnitSystem;

/**
 * Maps UnitSystem ordinals to case numbers. Any slot left at 0 falls to the default branch.
 */
public abstract class UnitSystemSwitchMap {

    public static final int[] $SwitchMap$units$UnitSystem;

    static {
        int[] iArr = new int[UnitSystem.values().length];
        try {
            iArr[UnitSystem.IMPERIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[UnitSystem.METRIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$units$UnitSystem = iArr;
    }
}
