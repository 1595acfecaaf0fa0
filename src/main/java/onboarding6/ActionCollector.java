/*
 * Flow collector that reacts only to connection errors. A NoHost or Timeout ErrorState makes the
 * banner show a retry action, built with mode 0, that calls onStart on the held Lifecycle; any
 * other value is ignored and Unit is returned.
 */
package onboarding6;

import app.error.ErrorState;

import kotlinx.coroutines.flow.FlowCollector;
import app.lifecycle.Lifecycle;
import app.ui.connectivity.ConnectionBanner;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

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
        // Throws CancellationException when the collecting job has been cancelled, so no banner
        // appears after cancellation.
        kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
        if (value instanceof ErrorState.NoHost || value instanceof ErrorState.Timeout) {
            this.scheduler.show(new DispatchAction(this.action, 0));
        }
        return Unit.INSTANCE;
    }
}
