/*
 * Builds a table from ConsentDecision ordinals to switch case numbers: DECLINED is 1, ACCEPTED is
 * 2 and NOT_DECIDED is 3.
 */
package app.consent2;

import app.consent.state.ConsentDecision;

/* Ordinal lookup table used by switches over ConsentDecision. */
public abstract class DecisionMapping {
    public static final int[] $SwitchMap$app$consent$state$ConsentDecision;

    static {
        // Any ordinal left unmapped reads as 0, including a constant that is absent at run time
        // and skipped by its catch.
        int[] ordinals = new int[ConsentDecision.values().length];
        try {
            ordinals[ConsentDecision.DECLINED.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            ordinals[ConsentDecision.ACCEPTED.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            ordinals[ConsentDecision.NOT_DECIDED.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$app$consent$state$ConsentDecision = ordinals;
    }
}
