/*
 * Coroutine lambda that turns a WorkoutPreviewDebugConfig into a DebugEvent.DebugConfigUpdated.
 * invoke builds a fresh instance through create, which stores the argument in config, and then
 * runs invokeSuspend on that instance, which returns the event at once without suspending. Each
 * invoke call therefore works on its own instance.
 */
package app.exercise.ui;

import app.debugmenu2.WorkoutPreviewDebugConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import workout2.DebugEvent;

public final class LoadEffectContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object config;

    public LoadEffectContinuation(int arity, kotlin.coroutines.Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object p0, kotlin.coroutines.Continuation completion) {
        // Arity 2 matches the two arguments invoke receives, the config and the continuation.
        LoadEffectContinuation continuation = new LoadEffectContinuation(2, completion);
        continuation.config = p0;
        return continuation;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((LoadEffectContinuation) create((WorkoutPreviewDebugConfig) p0, (kotlin.coroutines.Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if $result carries a failure; invoke passes Unit, so the normal path continues.
        kotlin.ResultKt.throwOnFailure($result);
        WorkoutPreviewDebugConfig debugConfig = (WorkoutPreviewDebugConfig) this.config;
        return new DebugEvent.DebugConfigUpdated(debugConfig);
    }
}
