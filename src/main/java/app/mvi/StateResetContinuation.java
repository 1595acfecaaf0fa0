/*
 * Saves the label, a transaction and the resumed result while StateViewModel.dispatchEvent is
 * suspended; s re-enters dispatchEvent with this object.
 */
package app.mvi;

public final class StateResetContinuation extends rj.c_2 {
    public int label;
    public StateViewModel.Transaction state;
    public Object result;
    public final StateViewModel owner;

    public StateResetContinuation(StateViewModel owner, rj.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatchEvent(null, this);
    }
}
