/*
 * Maps each YesNoOption ordinal to a case number, 1 for YES and 2 for NO. A constant that is
 * absent at runtime throws NoSuchFieldError, which is caught, so its slot stays 0.
 */
package app.auth;

// Ordinal-to-case table for switches over YesNoOption
public abstract class YesNoSwitchMap {
    public static final int[] $SwitchMap$auth$YesNoOption;

    static {
        int[] mapping = new int[YesNoOption.values().length];
        try {
            mapping[YesNoOption.YES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[YesNoOption.NO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$auth$YesNoOption = mapping;
    }
}
