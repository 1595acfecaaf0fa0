/*
 * Maps UserConflictReason ordinals to case numbers 1 to 3; every other slot stays 0.
 */
package app.billing.purchase;

import app.user.restore.UserConflictReason;

/**
 * Switch table from RestoreFailureReason ordinals to case numbers.
 */
public abstract class PurchaseStateMapping {
    public static final int[] $SwitchMap$app$billing$restore$RestoreFailureReason;

    static {
        int[] ordinals = new int[UserConflictReason.values().length];
        // Each assignment has its own catch, so a constant missing at run time leaves only its own
        // slot at 0 and does not stop the class from loading.
        try {
            ordinals[UserConflictReason.USER_CONFLICT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserConflictReason.NO_PURCHASES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserConflictReason.OTHER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$billing$restore$RestoreFailureReason = ordinals;
    }
}
