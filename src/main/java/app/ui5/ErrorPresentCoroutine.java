/*
 * Runs the playbackInfo check through Kotlin's suspend-lambda protocol so it can be passed where a
 * suspending two-argument function is expected. invoke builds a fresh instance through create,
 * stores the state in input and runs invokeSuspend once, which finishes without suspending.
 */
package app.ui5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import app.workout.player.OblaNiaState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Predicate over one OblaNiaState. It is true exactly when playbackInfo is set.
 */
public final class ErrorPresentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the OblaNiaState handed to create; invokeSuspend casts it back, so any other type
     * fails with ClassCastException.
     */
    public /* synthetic */ Object input;

    public ErrorPresentCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorPresentCoroutine) create((OblaNiaState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ErrorPresentCoroutine coroutine = new ErrorPresentCoroutine(2, continuation);
        coroutine.input = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return ((OblaNiaState) this.input).getPlaybackInfo() != null;
    }
}
