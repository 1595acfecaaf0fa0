/*
 * A one-argument suspend function that never suspends: it only rethrows a failed result and
 * otherwise completes with Unit.
 */
package app.deeplink2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class SuspendUnitLambda extends SuspendLambda implements Function1<Object, Object> {
    public SuspendUnitLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is thrown here; any other value is ignored.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each call builds a fresh instance bound to the given continuation and runs its body at
        // once with Unit, so nothing is shared between calls.
        return new SuspendUnitLambda(1, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }
}
