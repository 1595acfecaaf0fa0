/*
 * Applies a boolean to a StateViewModel.Transaction. e unpacks the transaction, the flag and a
 * continuation into a fresh instance, and s calls modify with a StateUpdateFunction built from the
 * flag and 9.
 */
package app.navigation5;

import app.mvi.StateViewModel;

import app.course.player.StateUpdateFunction;

import kotlin.Unit;

import lj.t_2;

import rj.i_2;

import functions.c_2;

public final class SessionSaver extends i_2 implements c_2 {
    public StateViewModel.Transaction session;
    public boolean enabled;

    public SessionSaver(int n, pj.a_2 continuation) {
        super(n, continuation);
    }

    @Override
    public final Object e(Object object, Object object2, Object object3) {
        StateViewModel.Transaction transaction = (StateViewModel.Transaction) object;
        // Unboxing throws NullPointerException when the second argument is null, and the cast
        // fails for non-Boolean values.
        boolean bl2 = (Boolean) object2;
        pj.a_2 continuation = (pj.a_2) object3;
        SessionSaver sessionSaver = new SessionSaver(3, continuation);
        sessionSaver.session = transaction;
        sessionSaver.enabled = bl2;
        return sessionSaver.s(Unit.a);
    }

    @Override
    public final Object s(Object object) {
        qj.a_2 coroutineState = qj.a_2.COROUTINE_SUSPENDED;
        t_2.b(object);
        StateViewModel.Transaction transaction = this.session;
        boolean bl = this.enabled;
        transaction.modify(new StateUpdateFunction(bl, 9));
        return Unit.a;
    }
}
