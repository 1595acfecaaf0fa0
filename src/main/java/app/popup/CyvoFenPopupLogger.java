package app.popup;

import Oj.CoroutineScope;

import analytics.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lj.ResultKt;

import pj.Continuation;

import app.coroutines.state.CoroutineSingletons;

import rj.SuspendLambda;

/**
 * Logs the popup load event each time the coroutine is launched. It never suspends.
 */
public final class CyvoFenPopupLogger extends SuspendLambda implements Function2 {
    public final AnalyticsTracker analytics;

    public CyvoFenPopupLogger(AnalyticsTracker analytics, Continuation continuation) {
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
        ResultKt.throwOnFailure(o);
        // Mask 6 leaves the last two parameters at their defaults, so only the event name is
        // supplied.
        AnalyticsTracker.trackEvent$default(this.analytics, "first_practice_popup__screen__load", null, 6);
        return Unit.INSTANCE;
    }
}
