/*
 * Coroutine body that reports the instructor screen load event to the analytics tracker each time
 * it runs, then returns Unit without suspending.
 */
package app.booking.ui;

import analytics.AnalyticsTracker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.state.CoroutineState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InstructorScreenLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsTracker analytics;

    public InstructorScreenLoadLambda(AnalyticsTracker analyticsTracker, Continuation continuation) {
        super(2, continuation);
        this.analytics = analyticsTracker;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped, since the body needs only the tracker.
        return new InstructorScreenLoadLambda(this.analytics, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a new instance with Unit as the resumed value, so tracking happens once
        // per call.
        return ((InstructorScreenLoadLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the event is tracked.
        ResultKt.throwOnFailure(obj);
        this.analytics.trackEvent("workout_builder_instructor__screen__load", null);
        return Unit.INSTANCE;
    }
}
