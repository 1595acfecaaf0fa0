/*
 * Resumption record for OnboardingViewModel.loadUserData. On resume it keeps the delivered result,
 * sets the flag in state, and calls loadUserData again with itself. Apart from the repository,
 * this class writes only result and state; the typed fields such as weightKg, heightCm, bmi,
 * profile and unitSystem are not written here.
 */
package onboarding6;

import java.util.List;

import app.gender.ExperienceLevel;
import app.user2.SignUpInteractor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import units2.MeasurementSystem;

public final class FetchContinuation extends ContinuationImpl {
    public final OnboardingViewModel repository;

    public Object result;

    public int state;

    public SignUpInteractor response;

    public List entries;

    public Double weightKg;

    public Double heightCm;

    public Double bmi;

    public Object savedV;

    public ExperienceLevel profile;

    public Object savedW;

    public MeasurementSystem unitSystem;

    public Object unusedA;

    public FetchContinuation(OnboardingViewModel repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks this call as a resumption of the suspended function.
        this.state |= Integer.MIN_VALUE;
        return this.repository.loadUserData(this);
    }
}
