/*
 * Flow that wraps an upstream flow and collects it through a StateEmitter built around the
 * downstream collector.
 */
package app.welbevio;

import kotlin.Unit;

public final class SafeFlow implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.Flow $upstream;

    public SafeFlow(kotlinx.coroutines.flow.Flow flow) {
        this.$upstream = flow;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        StateEmitter stateEmitter = new StateEmitter(flowCollector);
        Object objCollect = this.$upstream.collect(stateEmitter, continuation);
        // Returns the suspension marker if upstream collection suspended, otherwise Unit, so the
        // caller can tell whether to wait for resumption.
        return objCollect == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect : Unit.INSTANCE;
    }
}
