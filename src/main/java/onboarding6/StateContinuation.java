/*
 * Resumption record for the static OnboardingViewModel.completeSignUp. On resume it stores the
 * result, sets the flag in label, and calls completeSignUp with the repository, a null second
 * argument and itself; key, count, savedA and savedB are not written here.
 */
package onboarding6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public final OnboardingViewModel repository;

    public String key;

    public Integer count;

    public Object result;

    public int label;

    public Object savedA;

    public Object savedB;

    public StateContinuation(OnboardingViewModel repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return OnboardingViewModel.completeSignUp(this.repository, null, this);
    }
}
