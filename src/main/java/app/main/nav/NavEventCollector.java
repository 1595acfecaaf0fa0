/*
 * Collects StateEffect values and navigates the stored controller to the destination of each
 * DestinationHolderEvent. Other effects pass through with no action.
 */
package app.main.nav;

import kotlin.coroutines.Continuation;
import navigation.DestinationHolderEvent;
import kotlinx.coroutines.flow.FlowCollector;
import app.mvi.StateEffect;
import androidx.navigation.NavController;

import kotlin.Unit;

public final class NavEventCollector implements FlowCollector {

    public final NavController navController;

    public NavEventCollector(NavController navController) {
        this.navController = navController;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Throws CancellationException if the collecting job is cancelled, so no navigation starts
        // after cancellation.
        kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
        // A value that is not a StateEffect fails here with ClassCastException.
        StateEffect event = (StateEffect) value;
        if (event instanceof DestinationHolderEvent) {
            ((DestinationHolderEvent) event).getDestination().navigate(navController);
        }
        return Unit.INSTANCE;
    }
}
