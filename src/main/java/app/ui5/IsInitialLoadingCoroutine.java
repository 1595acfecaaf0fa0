/*
 * Suspend-lambda form of the same two-state test that InitialLoadingLogger uses to stop its trace:
 * it answers true only when the first OblaNiaState in the list is in the Initial phase and the
 * second is not. invoke creates a fresh instance per call, stores the list in input and evaluates
 * it without suspending.
 */
package app.ui5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import app.workout.player.WorkoutPhase;
import app.workout.player.OblaNiaState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IsInitialLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public /* synthetic */ Object input;

    public IsInitialLoadingCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IsInitialLoadingCoroutine) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        IsInitialLoadingCoroutine coroutine = new IsInitialLoadingCoroutine(2, continuation);
        coroutine.input = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // For example, phases [Initial, X] with X not Initial give true, while [Initial, Initial]
        // and [X, Initial] give false. A list shorter than two throws IndexOutOfBoundsException.
        List state = (List) this.input;
        return ((OblaNiaState) state.get(0)).resolveLoadingState() == WorkoutPhase.Initial && ((OblaNiaState) state.get(1)).resolveLoadingState() != WorkoutPhase.Initial;
    }
}
