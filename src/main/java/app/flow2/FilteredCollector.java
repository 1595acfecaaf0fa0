/*
 * Flow collector that turns each emitted CurrentNetwork into an online Boolean, checked against
 * the stored monitor, and forwards it to the delegate.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class FilteredCollector implements FlowCollector {
    public final FlowCollector delegate;
    public final NetworkMonitor filter;

    public FilteredCollector(FlowCollector flowCollector, NetworkMonitor networkMonitor) {
        this.delegate = flowCollector;
        this.filter = networkMonitor;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        NetworkMonitor.CurrentNetwork network = (NetworkMonitor.CurrentNetwork) obj;
        Boolean online = NetworkMonitor.Companion.isOnline(this.filter, network);
        Object objEmit = this.delegate.emit(online, continuation);
        // A suspended delegate makes this emit suspend too, and any other result becomes Unit.
        return objEmit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objEmit : Unit.INSTANCE;
    }
}
