package app.lifecycle;

import kotlinx.coroutines.flow.FlowCollector;
import app.ui6.ImageUtils;
import app.ui6.StateUtils;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ConditionalSetupCollector implements FlowCollector {
    public final OnboardingBinder owner;

    public ConditionalSetupCollector(OnboardingBinder onboardingBinder) {
        this.owner = onboardingBinder;
    }

    @Override
    public final Object emit(Object unit, Continuation continuation) {
        ImageUtils.ensureActive(continuation.getContext());
        Unit data = (Unit) unit;
        OnboardingBinder binder = this.owner;
        // Reloads only while the unwrapped pending state is null; once it holds a value, emissions
        // change nothing.
        if (StateUtils.unwrap(binder.onBoardingViewModel.pendingState) == null) {
            binder.onBoardingViewModel.reloadOnboarding();
        }
        return Unit.INSTANCE;
    }
}
