package app.lifecycle;

import kotlinx.coroutines.flow.FlowCollector;
import app.ui6.ImageUtils;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Flow collector that finishes the binder's activity on each Unit emission, after
 * ImageUtils.ensureActive checks the collecting coroutine's context.
 */
public final class FinishActivityCollector implements FlowCollector {
    public final OnboardingFlowBinder owner;

    public FinishActivityCollector(OnboardingFlowBinder onboardingFlowBinder) {
        this.owner = onboardingFlowBinder;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ImageUtils.ensureActive(continuation.getContext());
        Unit unit = (Unit) obj;
        // getActivity is read per emission rather than held by the collector.
        this.owner.getActivity().finish();
        return Unit.INSTANCE;
    }
}
