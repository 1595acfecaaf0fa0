/*
 * Lookup table from an OfferType ordinal to a switch case number, used when code switches on an
 * OfferType.
 */
package app.offers;

public abstract class /* synthetic */ OfferTypeSwitchMap {

    // Maps OfferType ordinals to switch case indices
    public static final int[] $SwitchMap$app$offers$OfferType;

    static {
        int[] ordinals = new int[OfferType.values().length];
        // Each entry is set in its own try block. If one constant is missing at runtime, its slot
        // stays 0 and the other slot is still filled; FULL maps to 1 and DISCOUNT to 2.
        try {
            ordinals[OfferType.FULL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OfferType.DISCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$offers$OfferType = ordinals;
    }
}
