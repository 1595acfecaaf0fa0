/*
 * Flow collector that shows a connection banner for NoHost or Timeout ErrorState values, with a
 * retry action that calls signUp on the held OnboardingViewModel. It checks for cancellation
 * first, and it ignores all other values and returns Unit.
 */
package onboarding6;

import app.error.ErrorState;

import kotlinx.coroutines.flow.FlowCollector;
import app.ui.connectivity.ConnectionBanner;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ChangeCollector
        implements FlowCollector {
    public final ConnectionBanner scheduler;

    public final OnboardingViewModel repository;

    public ChangeCollector(ConnectionBanner scheduler, OnboardingViewModel repository) {
        this.scheduler = scheduler;
        this.repository = repository;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
        if (value instanceof ErrorState.NoHost || value instanceof ErrorState.Timeout) {
            // Mode 1 is needed here because DispatchAction treats the target as an
            // OnboardingViewModel only for non-zero modes.
            this.scheduler.show(new DispatchAction(this.repository, 1));
        }
        return Unit.INSTANCE;
    }
}
