/*
 * Saves the label, a StateViewModel and the resumed result while DispatchingCollector.emit is
 * suspended; s re-enters emit with null as value and itself as the continuation.
 */
package app.mvi;

import paging.DispatchingCollector;

public final class StateFlowContinuation extends rj.c_2 {
    public int label;
    public StateViewModel viewModel;
    public Object result;
    public final DispatchingCollector owner;

    public StateFlowContinuation(DispatchingCollector owner, pj.a_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
