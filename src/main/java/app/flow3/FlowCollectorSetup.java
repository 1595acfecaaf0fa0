/*
 * Hands each SessionScope value to AppUtils2.handleEffect together with the store and snackbar
 * controller captured at construction. g builds a fresh copy through p, which carries over store
 * and handler and puts the scope in state, then runs s on it, which returns Unit.a after the call.
 */
package app.flow3;

import G3.n_2;

import app.plan6.SessionScope;

import app.ui.snackbar.SnackbarController;

import app.ui6.AppUtils2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lj.t_2;

import rj.i_2;

public final class FlowCollectorSetup extends i_2 implements Function2 {
    public Object state;
    public final n_2 store;
    public final SnackbarController handler;

    public FlowCollectorSetup(n_2 store, SnackbarController handler, pj.a_2 continuation) {
        super(2, continuation);
        this.store = store;
        this.handler = handler;
    }

    @Override
    public final Object g(Object state, Object continuation) {
        return ((FlowCollectorSetup) p((SessionScope) state, (pj.a_2) continuation)).s(Unit.a);
    }

    @Override
    public final pj.a_2 p(Object state, pj.a_2 continuation) {
        FlowCollectorSetup flowCollectorSetup = new FlowCollectorSetup(this.store, this.handler, continuation);
        flowCollectorSetup.state = state;
        return flowCollectorSetup;
    }

    @Override
    public final Object s(Object obj) {
        qj.a_2 coroutineState = qj.a_2.COROUTINE_SUSPENDED;
        t_2.b(obj);
        // state is only set by p, so running s on an instance built directly by the constructor
        // would pass null to handleEffect.
        SessionScope sessionScope = (SessionScope) this.state;
        AppUtils2.handleEffect(sessionScope, this.store, this.handler);
        return Unit.a;
    }
}
