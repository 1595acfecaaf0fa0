/*
 * Wraps the Initial-phase check of one OblaNiaState in Kotlin's suspend-lambda protocol so it can
 * serve where a suspending predicate is expected. invoke builds a new instance through create with
 * the state stored in input, then runs invokeSuspend, which returns without suspending.
 */
package app.ui5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import app.workout.player.WorkoutPhase;
import app.workout.player.OblaNiaState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Predicate over one OblaNiaState. It is true when the resolved loading phase is Initial.
 */
public final class IsInitialStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public /* synthetic */ Object input;

    public IsInitialStateCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not an OblaNiaState fails here with ClassCastException before
        // any instance is created.
        return ((IsInitialStateCoroutine) create((OblaNiaState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        IsInitialStateCoroutine coroutine = new IsInitialStateCoroutine(2, continuation);
        coroutine.input = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows a failure result; invoke passes Unit, so it never throws on that path.
        ResultKt.throwOnFailure(obj);
        return ((OblaNiaState) this.input).resolveLoadingState() == WorkoutPhase.Initial;
    }
}
