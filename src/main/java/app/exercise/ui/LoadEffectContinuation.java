package app.exercise.ui;

import app.debugmenu2.WorkoutPreviewDebugConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lj.t_2;

import workout2.DebugEvent;

/**
 * Turns a debug config into a config-updated event. The step finishes without suspending.
 */
public final class LoadEffectContinuation extends rj.i_2 implements Function2 {
    public Object config;

    public LoadEffectContinuation(int arity, pj.a_2 $completion) {
        super(arity, $completion);
    }

    @Override
    public final pj.a_2 p(Object p0, pj.a_2 completion) {
        // The new step always has arity 2 and carries the incoming config, which s casts back and
        // wraps.
        LoadEffectContinuation continuation = new LoadEffectContinuation(2, completion);
        continuation.config = p0;
        return continuation;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((LoadEffectContinuation) p((WorkoutPreviewDebugConfig) p0, (pj.a_2) p1)).s(Unit.INSTANCE);
    }

    @Override
    public final Object s(Object $result) {
        qj.a_2 suspended = qj.a_2.COROUTINE_SUSPENDED;
        t_2.b($result);
        WorkoutPreviewDebugConfig debugConfig = (WorkoutPreviewDebugConfig) this.config;
        return new DebugEvent.DebugConfigUpdated(debugConfig);
    }
}
