/*
 * Holds the label, a pending transaction and the resumed result while
 * StateViewModel.collectWithScope is suspended for a PersonalisedPlanViewModel.
 */
package app.mvi;

import app.ui.PersonalisedPlanViewModel;

public final class StateBindContinuation extends rj.c_2 {
    public int label;
    public StateViewModel.PendingTransaction pendingTransaction;
    public Object result;
    public final PersonalisedPlanViewModel owner;

    public StateBindContinuation(PersonalisedPlanViewModel owner, rj.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters collectWithScope with this object last and null for the four other arguments.
        return StateViewModel.collectWithScope(this.owner, null, null, null, null, this);
    }
}
