package app.flow2;

import app.continuation.Continuation;
import app.coroutines.FlowCollector;
import app.coroutines.state.CoroutineState;

import kotlin.Unit;

public final class FilteredCollector implements FlowCollector {
    public final FlowCollector delegate;
    public final NetworkMonitor filter;

    public FilteredCollector(FlowCollector flowCollector, NetworkMonitor networkMonitor) {
        this.delegate = flowCollector;
        this.filter = networkMonitor;
    }

    /**
     * Maps each network value to its online flag and forwards it. The suspended marker is passed
     * back unchanged so suspension propagates; otherwise Unit is returned.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        NetworkMonitor.CurrentNetwork network = (NetworkMonitor.CurrentNetwork) obj;
        Boolean online = NetworkMonitor.isOnline(this.filter, network);
        Object objEmit = this.delegate.emit(online, continuation);
        return objEmit == CoroutineState.COROUTINE_SUSPENDED ? objEmit : Unit.INSTANCE;
    }
}
