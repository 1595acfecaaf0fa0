package app.welbevio;

import kotlin.Unit;

public final class SafeFlow implements Rj.j_2 {
    public final Rj.j_2 $upstream;

    public SafeFlow(Rj.j_2 flow) {
        this.$upstream = flow;
    }

    @Override
    public final Object d(Rj.k_2 flowCollector, kotlin.coroutines.Continuation continuation) {
        // Each collection wraps the downstream collector in its own StateEmitter.
        StateEmitter stateEmitter = new StateEmitter(flowCollector);
        Object objCollect = this.$upstream.d(stateEmitter, continuation);
        // Passes the suspension marker through; otherwise completes with Unit.
        return objCollect == qj.a_2.COROUTINE_SUSPENDED ? objCollect : Unit.a;
    }
}
