package app.lifecycle;

import kotlinx.coroutines.flow.FlowCollector;
import app.ui6.ImageUtils;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Flow collector that starts sign-up on the onboarding view model when a Unit event arrives, but
 * only while the user flow's replay cache has no last value. lastOrNull gives null both for an
 * empty cache and for a replayed null, so both cases lead to signUp.
 */
public final class ConditionalSetupCollector implements FlowCollector {
    public final OnboardingBinder owner;

    public ConditionalSetupCollector(OnboardingBinder onboardingBinder) {
        this.owner = onboardingBinder;
    }

    @Override
    public final Object emit(Object unit, Continuation continuation) {
        // Runs ImageUtils.ensureActive on the coroutine context before checking.
        ImageUtils.ensureActive(continuation.getContext());
        Unit data = (Unit) unit;
        OnboardingBinder binder = this.owner;
        // Signs up only while no user has been replayed yet; once one is there, emissions
        // change nothing.
        if (CollectionsKt.lastOrNull(binder.getOnBoardingViewModel().getUserFlow().getReplayCache()) == null) {
            binder.getOnBoardingViewModel().signUp();
        }
        return Unit.INSTANCE;
    }
}
