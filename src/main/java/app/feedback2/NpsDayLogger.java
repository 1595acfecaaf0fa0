/*
 * Flow collector that reports each emitted NPS day as an analytics screen-load event, tagging it
 * with a fixed DEFAULT version.
 */
package app.feedback2;

import analytics.AnalyticsManager;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.collections.MapsKt;

public final class NpsDayLogger implements FlowCollector {

    public final AnalyticsManager analytics;

    public NpsDayLogger(AnalyticsManager analytics) {
        this.analytics = analytics;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Throws if the collecting coroutine was cancelled, so no event is sent after
        // cancellation.
        JobKt.ensureActive(continuation.getContext());
        // Each emitted value must be a Number; e.g. 3 yields props {version=DEFAULT, nps_day=3}.
        int npsDay = ((Number) value).intValue();
        Pair npsDayPair = new Pair<>("nps_day", Integer.valueOf(npsDay));
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>("version", "DEFAULT");
        pairs[1] = npsDayPair;
        HashMap props = MapsKt.hashMapOf(pairs);
        this.analytics.trackEvent("nps__screen__load", props, null);
        return Unit.INSTANCE;
    }
}
