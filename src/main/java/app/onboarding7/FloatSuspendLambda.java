/*
 * Suspend predicate that reports whether a progress value has reached exactly 1.0. invoke copies
 * the float into a fresh instance through create and runs invokeSuspend on it straight away, which
 * returns a boxed Boolean without ever suspending.
 */
package app.onboarding7;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public float progress;

    @Override
    public final Object invoke(Object value, Object continuation) {
        float progressValue = ((Number) value).floatValue();
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        return ((FloatSuspendLambda) create(progressValue, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Arity 2 matches invoke's value and continuation parameters; each call gets its own
        // instance, so progress is never shared between calls.
        FloatSuspendLambda lambda = new FloatSuspendLambda(2, completion);
        lambda.progress = ((Number) value).floatValue();
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before progress is tested.
        kotlin.ResultKt.throwOnFailure(result);
        // The comparison is exact: 1.0F gives true, while 0.9999F or 1.0001F give false.
        return this.progress == 1.0F;
    }

    public FloatSuspendLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }
}
