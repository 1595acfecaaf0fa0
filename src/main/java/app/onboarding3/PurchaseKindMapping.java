/*
 * Builds a switch lookup table by OfferType ordinal: FULL is case 1, DISCOUNT is case 2 and other
 * types are 0. A NoSuchFieldError leaves a missing constant at 0.
 */
package app.onboarding3;

import app.offers.OfferType;

public abstract class PurchaseKindMapping {
    // Case indexes used when switching over PurchaseKind.
    public static final int[] $SwitchMap$app$purchase$PurchaseKind;

    static {
        int[] map = new int[OfferType.values().length];
        try {
            map[OfferType.FULL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[OfferType.DISCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$purchase$PurchaseKind = map;
    }
}
