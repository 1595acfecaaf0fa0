/*
 * Coroutine body that logs one analytics event for the email sign-up screen load, tagged with a
 * version parameter, and finishes without suspending. invoke makes a fresh copy bound to the
 * caller's continuation and runs it.
 */
package app.consent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import analytics.AnalyticsManager;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignUpScreenLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsManager analytics;

    public SignUpScreenLoadCoroutine(AnalyticsManager analytics,
                                     Continuation completion) {
        super(2, completion);
        this.analytics = analytics;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SignUpScreenLoadCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is discarded, since logging needs only the analytics manager.
        return new SignUpScreenLoadCoroutine(this.analytics, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before anything is logged, so no event is sent for a failed
        // start.
        ResultKt.throwOnFailure($result);

        // Builds a one-entry map from version to default, so every load event carries the same
        // tag.
        Pair[] pairs = {new Pair<>("version", "default")};
        analytics.logEvent("ob_sign_up_email__screen__load", kotlin.collections.MapsKt.mapOf(pairs), null);
        return Unit.INSTANCE;
    }
}
