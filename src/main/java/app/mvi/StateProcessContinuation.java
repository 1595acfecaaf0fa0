/*
 * Keeps two blocks, a saved state, the first transaction and its result, plus label and resumed
 * result, across suspensions of StateViewModel.executeWithErrorHandling, which s re-enters with
 * four nulls and this object.
 */
package app.mvi;

public final class StateProcessContinuation extends rj.c_2 {
    public yj.c_2 firstBlock;
    public Object savedState;
    public yj.c_2 secondBlock;
    public Object result;
    public int label;
    public Object firstResult;
    public StateViewModel.Transaction first;
    public final StateViewModel owner;

    public StateProcessContinuation(StateViewModel owner, rj.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.executeWithErrorHandling(null, null, null, null, this);
    }
}
