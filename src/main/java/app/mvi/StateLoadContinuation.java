/*
 * Saves the label and resumed result while StateViewModel.processEvent is suspended; s stores the
 * result, flags the label and calls processEvent again.
 */
package app.mvi;

public final class StateLoadContinuation extends rj.c_2 {
    public int label;
    public Object result;
    public final StateViewModel owner;

    public StateLoadContinuation(StateViewModel owner, rj.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.processEvent(null, this);
    }
}
