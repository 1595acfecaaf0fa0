/*
 * Lookup table that turns a BillingPeriod's ordinal into a switch case number: THREE_MONTHS gives
 * 1, SIX_MONTHS gives 2, and every other period gives 0.
 */
package app.payment.ui;

public abstract class PeriodMappings {
    public static final int[] $SwitchMap$period$Period;

    static {
        int[] is = new int[billing2.BillingPeriod.values().length];
        try {
            is[billing2.BillingPeriod.THREE_MONTHS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[billing2.BillingPeriod.SIX_MONTHS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$period$Period = is;
    }
}
