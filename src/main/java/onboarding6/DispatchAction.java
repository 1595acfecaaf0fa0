/*
 * Zero-argument action whose mode decides how the untyped target is used. Mode 0 calls onStart on
 * it as a Lifecycle, any other mode calls signUp on it as an OnboardingViewModel, and a target of
 * the wrong type throws ClassCastException.
 */
package onboarding6;

import app.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction
        implements Function0 {
    public final int mode;

    public final Object target;

    public DispatchAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                ((Lifecycle) this.target).onStart();
                return Unit.INSTANCE;
            default:
                ((OnboardingViewModel) this.target).signUp();
                return Unit.INSTANCE;
        }
    }
}
