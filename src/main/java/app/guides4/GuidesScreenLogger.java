/*
 * Records one analytics event per run. The coroutine body sends the guides screen load event to
 * AnalyticsManager with a single version pair and returns without suspending.
 */
package app.guides4;

import analytics.AnalyticsManager;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.coroutines.state.CoroutineState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class GuidesScreenLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsManager analytics;

    public GuidesScreenLogger(AnalyticsManager analyticsManager, Continuation continuation) {
        super(2, continuation);
        this.analytics = analyticsManager;
    }

    /**
     * Each call goes through create, so every run is a fresh instance sharing the same
     * AnalyticsManager.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((GuidesScreenLogger) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // continuations.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new GuidesScreenLogger(this.analytics, continuation);
    }

    @Override // continuations.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before anything is logged.
        ResultKt.throwOnFailure(obj);
        AnalyticsManager analyticsManager = this.analytics;
        // The only parameter sent is version set to default, packed as an array because
        // trackEventWithPairs takes the pairs that way.
        Pair[] pairArr = {new Pair("version", "default")};
        analyticsManager.trackEventWithPairs("settings_guides__screen__load", pairArr);
        return Unit.INSTANCE;
    }
}
