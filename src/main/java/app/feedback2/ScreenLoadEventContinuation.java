/*
 * Coroutine body that logs one feedback screen-load analytics event, tagged with version A and the
 * trigger's key as its source. invoke builds a fresh instance through create, carrying over the
 * analytics manager and trigger, then runs invokeSuspend at once. The body never suspends, so it
 * finishes in a single step and returns Unit.
 */
package app.feedback2;

import analytics.AnalyticsManager;

import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.collections.MapsKt;

public final class ScreenLoadEventContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AnalyticsManager analytics;
    public final FeedbackTrigger trigger;

    public ScreenLoadEventContinuation(AnalyticsManager analytics,
                                       FeedbackTrigger trigger,
                                       Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.analytics = analytics;
        this.trigger = trigger;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScreenLoadEventContinuation) this.create(
                (CoroutineScope) scope,
                (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScreenLoadEventContinuation(this.analytics,
                this.trigger,
                continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in by the resuming caller before logging anything.
        ResultKt.throwOnFailure(result);
        Pair[] properties = new Pair[2];
        properties[0] = new Pair<>("version", "A");
        // e.g. RATE_US gives source rate_us, QUICK_ACTION gives quick_action.
        String source = this.trigger.getKey();
        properties[1] = new Pair<>("source", source);
        Map props = MapsKt.mapOf(properties);
        this.analytics.trackEvent("feedback__screen__load", props, null);
        return Unit.INSTANCE;
    }
}
