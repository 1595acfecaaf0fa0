package app.billing.purchase;

import app.coroutines.state.CoroutineState;

import kotlin.Unit;

/**
 * Flow that collects its upstream flow through a StepFilter wrapping the downstream collector.
 */
public final class PaywallFlowCollector implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.Flow upstream;

    public PaywallFlowCollector(kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        // Wrap the downstream collector
        StepFilter filter = new StepFilter(collector);

        // Collect from upstream Flow, passing wrapped collector
        Object result = upstream.collect(filter, continuation);

        // Only the suspended marker is passed back. Any other return from upstream, whatever its
        // value, is replaced by Unit.
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }
}
