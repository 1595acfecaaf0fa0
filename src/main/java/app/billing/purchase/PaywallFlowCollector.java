package app.billing.purchase;

import app.coroutines.state.CoroutineState;

import kotlin.Unit;

/**
 * Flow that collects its upstream flow through a StepFilter wrapping the downstream collector.
 */
public final class PaywallFlowCollector implements Rj.j_2 {
    public final Rj.j_2 upstream;

    public PaywallFlowCollector(Rj.j_2 upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object d(Rj.k_2 collector, pj.a_2 continuation) {
        // Wrap the downstream collector
        StepFilter filter = new StepFilter(collector);

        // Collect from upstream Flow, passing wrapped collector
        Object result = upstream.d(filter, continuation);

        // Only the suspended marker is passed back. Any other return from upstream, whatever its
        // value, is replaced by Unit.
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }
}
