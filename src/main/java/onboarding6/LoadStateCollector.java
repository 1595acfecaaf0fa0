/*
 * Flow collector that checks for cancellation, then shows the connection banner with a
 * product-reload action when a NoHost or Timeout ErrorState arrives; other values are ignored. The
 * action is built with mode 0 and holds both view models, so the reload reads the items when the
 * retry runs.
 */
package onboarding6;

import app.error.ErrorState;

import app.billing4.PaymentViewModel;
import kotlinx.coroutines.flow.FlowCollector;
import app.ui.connectivity.ConnectionBanner;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class LoadStateCollector
        implements FlowCollector {
    public final ConnectionBanner scheduler;

    public final PaymentViewModel dispatcher;

    public final OnboardingViewModel repository;

    public LoadStateCollector(ConnectionBanner scheduler, PaymentViewModel dispatcher, OnboardingViewModel repository) {
        this.scheduler = scheduler;
        this.dispatcher = dispatcher;
        this.repository = repository;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
        if (value instanceof ErrorState.NoHost || value instanceof ErrorState.Timeout) {
            this.scheduler.show(new ListRefreshAction(this.dispatcher, this.repository, 0));
        }
        return Unit.INSTANCE;
    }
}
