/*
 * A suspend block that handles one effect. create stores the incoming event, and invokeSuspend
 * passes it, cast to SessionScope, to AppUtils2.handleEffect together with the navigation host and
 * the snackbar controller.
 */
package app.plan.ui2;

import app.plan6.SessionScope;
import app.ui.snackbar.SnackbarController;
import app.ui6.AppUtils2;

import G3.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lj.ResultKt;

import pj.Continuation;

import app.coroutines.state.CoroutineSingletons;

import rj.SuspendLambda;

public final class RenderCoroutine extends SuspendLambda implements Function2 {
    public Object event;
    public final n_2 host;
    public final SnackbarController callback;

    public RenderCoroutine(n_2 navController, SnackbarController snackbarController, Continuation continuation) {
        super(2, continuation);
        this.host = navController;
        this.callback = snackbarController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance through create, so this instance's event is never
        // overwritten by a later call.
        return ((RenderCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RenderCoroutine renderCoroutine = new RenderCoroutine(this.host, this.callback, continuation);
        // The event is stored before the block runs, because invokeSuspend reads it from the field
        // and not from its argument.
        renderCoroutine.event = obj;
        return renderCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // An event that isn't a SessionScope throws ClassCastException here, after any failure
        // result has already been rethrown.
        AppUtils2.handleEffect((SessionScope) this.event, this.host, this.callback);
        return Unit.INSTANCE;
    }
}
