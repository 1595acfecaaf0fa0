/*
 * Builds a lookup table once, when the class loads. The table is indexed by BillingPeriod ordinal
 * and turns each of six constants into a case number: WEEKLY gives 1, MONTHLY 2, up to INVALID 6.
 * Slots for constants not listed stay at the default 0.
 */
package app.billing;

import billing2.BillingPeriod;

// Maps SubscriptionPeriod ordinals to switch case indices.
public abstract class PeriodOrdinalMap {
    public static final int[] $SwitchMap$app$subscription$SubscriptionPeriod;

    static {
        int[] map = new int[BillingPeriod.values().length];
        // Each store has its own guard, so a constant that is absent at runtime leaves only its
        // own slot at 0, and the rest of the table is still filled.
        try {
            map[BillingPeriod.WEEKLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BillingPeriod.MONTHLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BillingPeriod.THREE_MONTHS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[BillingPeriod.SIX_MONTHS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[BillingPeriod.YEARLY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[BillingPeriod.INVALID.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$subscription$SubscriptionPeriod = map;
    }
}
