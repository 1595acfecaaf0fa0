/*
 * Receives a transaction and a boolean through the three-argument e and forwards both to
 * StateViewModel.handleTransaction, returning Unit. e copies the values into a new instance and
 * runs s on it immediately.
 */
package app.mvi;

import kotlin.Unit;

public final class StateChangeEffect extends rj.i_2 implements yj.c_2 {
    public boolean flag;
    public StateViewModel.Transaction state;
    public final StateViewModel owner;

    public StateChangeEffect(StateViewModel owner, pj.a_2 completion) {
        super(3, completion);
        this.owner = owner;
    }

    @Override
    public final Object e(Object transaction, Object flagValue, Object continuation) {
        StateViewModel.Transaction state = (StateViewModel.Transaction) transaction;
        boolean flag = (Boolean) flagValue;
        pj.a_2 completion = (pj.a_2) continuation;
        // Building a separate instance per call keeps each call's state and flag in its own fields
        // rather than in the shared one.
        StateChangeEffect local = new StateChangeEffect(this.owner, completion);
        local.state = state;
        local.flag = flag;
        return local.s(Unit.INSTANCE);
    }

    @Override
    public final Object s(Object object) {
        qj.a_2 result = qj.a_2.COROUTINE_SUSPENDED;
        lj.t_2.b(object);
        StateViewModel.Transaction state = this.state;
        boolean flag = this.flag;
        this.owner.handleTransaction(state, flag);
        return Unit.INSTANCE;
    }
}
