/*
 * Coroutine body that records one analytics event when the what's-new screen loads, tagged with a
 * version pair. invoke uses create to build a fresh copy bound to the given continuation, then
 * runs it at once. The body never suspends, so it finishes in a single step.
 */
package app.feedback.ui;

import analytics.AnalyticsManager;

import app.coroutines.state.CoroutineState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WhatsNewAnalytics extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsManager analytics;

    public WhatsNewAnalytics(AnalyticsManager analyticsManager, Continuation continuation) {
        super(2, continuation);
        this.analytics = analyticsManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WhatsNewAnalytics) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WhatsNewAnalytics(this.analytics, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in as the resume value before the event is sent.
        ResultKt.throwOnFailure(obj);
        Pair[] pairArr = {new Pair<>("version", "DEFAULT")};
        this.analytics.trackEventWithPairs("whats_new__screen__load", pairArr);
        return Unit.INSTANCE;
    }
}
