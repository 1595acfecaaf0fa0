/*
 * Suspend-style lambda that applies a SessionScope: invoke has p build a new instance carrying the
 * captured source and SnackbarController plus the scope argument, then s passes all three to
 * AppUtils2.handleEffect and returns Unit. The source and controller are fixed at construction and
 * shared by every instance p creates.
 */
package app.practice.settings;

import app.plan6.SessionScope;
import app.ui.snackbar.SnackbarController;
import app.ui6.AppUtils2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lj.t_2;

public final class LoadScreenContinuation extends rj.i_2 implements Function2 {
    public Object scope;
    public final G3.n_2 source;
    public final SnackbarController callback;

    public LoadScreenContinuation(G3.n_2 source, SnackbarController callback, pj.a_2 $completion) {
        super(2, $completion);
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final pj.a_2 p(Object p0, pj.a_2 completion) {
        // Only scope varies per call; source and callback must be forwarded here or the new
        // instance would have nothing to give handleEffect.
        LoadScreenContinuation continuation = new LoadScreenContinuation(this.source, this.callback, completion);
        continuation.scope = p0;
        return continuation;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((LoadScreenContinuation) p((SessionScope) p0, (pj.a_2) p1)).s(Unit.INSTANCE);
    }

    @Override
    public final Object s(Object $result) {
        qj.a_2 suspended = qj.a_2.COROUTINE_SUSPENDED;
        t_2.b($result);
        AppUtils2.handleEffect((SessionScope) this.scope, this.source, this.callback);
        return Unit.INSTANCE;
    }
}
