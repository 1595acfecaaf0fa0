/*
 * Maps each Tier ordinal to a switch case number: BEST is 1, MIDDLE is 2 and WORST is 3.
 */
package app.payment.ui;

public abstract class TierMappings {
    public static final int[] $SwitchMap$app$payment$ui$Tier;

    static {
        int[] is = new int[Tier.values().length];
        // Each assignment catches NoSuchFieldError, so a constant that is absent at run time
        // leaves its slot at 0 instead of breaking class initialization.
        try {
            is[Tier.BEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Tier.MIDDLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Tier.WORST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$payment$ui$Tier = is;
    }
}
