/*
 * Runs a two-argument suspend block that passes a SessionScope, source and onEvent to
 * AppUtils2.handleEffect.
 */
package obmeTia;

import G3.n_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lj.ResultKt;
import app.plan6.SessionScope;
import pj.Continuation;
import app.coroutines.state.CoroutineSingletons;
import rj.SuspendLambda;
import app.ui.snackbar.SnackbarController;
import app.ui6.AppUtils2;

public final class EffectCollector extends SuspendLambda implements Function2 {
    public Object value;
    public final SnackbarController onEvent;
    public final n_2 source;

    public EffectCollector(n_2 source, SnackbarController onEvent, Continuation completion) {
        super(2, completion);
        this.source = source;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh copy through create, which stores p1 as value, and runs it at
        // once with Unit as the result.
        return ((EffectCollector) create((SessionScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // source and onEvent carry over from this instance; only value and the completion are new
        // per call.
        EffectCollector effectCollector = new EffectCollector(source, onEvent, completion);
        effectCollector.value = value;
        return effectCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before handleEffect is reached. Otherwise the block
        // returns Unit once handleEffect returns, with no suspension point of its own.
        ResultKt.throwOnFailure(result);
        SessionScope scope = (SessionScope) value;
        n_2 navController = source;
        SnackbarController snackbarController = onEvent;
        AppUtils2.handleEffect(scope, navController, snackbarController);
        return Unit.INSTANCE;
    }
}
