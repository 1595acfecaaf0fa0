package onboarding6;

import status.ErrorState;
import status.Failure;

import kotlinx.coroutines.flow.FlowCollector;
import app.lifecycle.Lifecycle;
import app.ui.connectivity.ConnectionBanner;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Shows a retry banner on each emitted Failure. Retrying reloads the given Lifecycle.
 */
public final class ActionCollector
        implements FlowCollector {
    public final ConnectionBanner scheduler;

    public final Lifecycle action;

    public ActionCollector(ConnectionBanner scheduler, Lifecycle action) {
        this.scheduler = scheduler;
        this.action = action;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
        // Non-Failure states, including null, are ignored.
        if ((ErrorState) value instanceof Failure) {
            this.scheduler.showWithRetry(new DispatchAction(this.action, 0));
        }
        return Unit.INSTANCE;
    }
}
