package app.main.nav;

import coroutines.Continuation;
import navigation.DestinationHolderEvent;
import app.coroutines.FlowCollector;
import jobs.CoroutineChecks;
import app.mvi.StateEffect;
import navigation.NavController2;

import kotlin.Unit;

/**
 * Turns destination events into navigation; other StateEffect values, and null, are ignored.
 */
public final class NavEventCollector implements FlowCollector {

    public final NavController2 navController;

    public NavEventCollector(NavController2 navController) {
        this.navController = navController;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Throws if the collecting coroutine is cancelled, so no navigation happens after
        // cancellation.
        CoroutineChecks.ensureActive(continuation.getContext());
        StateEffect event = (StateEffect) value;
        if (event instanceof DestinationHolderEvent) {
            ((DestinationHolderEvent) event).destination.navigate(navController);
        }
        return Unit.a;
    }
}
