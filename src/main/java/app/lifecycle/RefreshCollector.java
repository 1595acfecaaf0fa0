package app.lifecycle;

import kotlinx.coroutines.flow.FlowCollector;
import app.ui6.ImageUtils;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Flow collector that asks the binder's billing view model to query purchases on each Unit
 * emission, after ImageUtils.ensureActive checks the coroutine context.
 */
public final class RefreshCollector implements FlowCollector {
    public final OnboardingFlowBinder owner;

    public RefreshCollector(OnboardingFlowBinder onboardingFlowBinder) {
        this.owner = onboardingFlowBinder;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ImageUtils.ensureActive(continuation.getContext());
        Unit unit = (Unit) obj;
        // The view model is fetched per emission, following whatever the binder returns now.
        this.owner.getBillingViewModel().queryPurchases();
        return Unit.INSTANCE;
    }
}
