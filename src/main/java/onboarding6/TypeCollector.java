/*
 * Flow collector that saves each emitted OnBoardingUser through
 * getSetTempUserInteractor().saveProfile, passing its own continuation so the save can suspend. It
 * returns the suspension marker unchanged; any other result from saveProfile is dropped and Unit
 * is returned.
 */
package onboarding6;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import onboarding4.OnBoardingUser;

import kotlin.coroutines.Continuation;

public final class TypeCollector
        implements FlowCollector {
    public final OnboardingViewModel repository;

    public TypeCollector(OnboardingViewModel repository) {
        this.repository = repository;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
        OnBoardingUser onBoardingUser = (OnBoardingUser) value;
        Object emit = this.repository.getSetTempUserInteractor().saveProfile(onBoardingUser, continuation);
        if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return emit;
        }
        return Unit.INSTANCE;
    }
}
