/*
 * Suspend lambda that returns its Boolean argument unchanged. invoke unboxes the argument, create
 * stores it in result on a fresh instance, and invokeSuspend boxes result again after
 * throwOnFailure rethrows any failed Result passed in.
 */
package app.onboarding8;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public boolean result;

    public BooleanSuspend(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Boolean first argument throws here, before any instance is created.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        return ((BooleanSuspend) create(Boolean.valueOf(booleanValue), (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The clone is always built with arity 2, whatever arity the receiving instance was given.
        BooleanSuspend booleanSuspend = new BooleanSuspend(2, continuation);
        booleanSuspend.result = ((Boolean) obj).booleanValue();
        return booleanSuspend;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(result);
    }
}
