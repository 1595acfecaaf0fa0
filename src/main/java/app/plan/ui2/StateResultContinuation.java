/*
 * Holds the resume state for PlanScreenViewModel.loadScreenState. On resume it stores the
 * delivered value in result, sets the sign bit of label, and calls that static method again with
 * the view model, null and itself; first and second aren't set here.
 */
package app.plan.ui2;

import rj.ContinuationImpl;

public final class StateResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object first;
    public Object second;
    public final PlanScreenViewModel viewModel;

    public StateResultContinuation(PlanScreenViewModel planScreenViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = planScreenViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlanScreenViewModel.loadScreenState(this.viewModel, null, this);
    }
}
