/*
 * Each time the suspend lambda runs, it logs one analytics event,
 * "first_practice_popup__screen__load", and then completes without suspending. create ignores the
 * scope and copies only the tracker, so every launch records exactly one event.
 */
package app.popup;

import kotlinx.coroutines.CoroutineScope;

import analytics.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CyvoFenPopupLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsTracker analytics;

    public CyvoFenPopupLogger(AnalyticsTracker analytics, Continuation continuation) {
        // The tracker is the only captured state, and the lambda holds no data from one run to the
        // next.
        super(2, continuation);
        this.analytics = analytics;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((CyvoFenPopupLogger) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new CyvoFenPopupLogger(this.analytics, continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result handed to the resumption is rethrown here, so no event is logged in
        // that case.
        ResultKt.throwOnFailure(o);
        // The params are left at their default (null), so only the event name is supplied.
        this.analytics.trackEvent("first_practice_popup__screen__load", null);
        return Unit.INSTANCE;
    }
}
