package app.ui.animation;

import kotlin.jvm.functions.Function1;

import app.ui.animation.y0_2;

import zj.r_2;

public final class RegisterTransitionFunction extends r_2 implements Function1 {
    public final y0_2 transition;
    public final y0_2.c_2 animation;

    public RegisterTransitionFunction(y0_2 transition, y0_2.c_2 animation) {
        super(1);
        this.transition = transition;
        this.animation = animation;
    }

    @Override
    public final Object invoke(Object scope) {
        y0_2 owner = this.transition;
        i0.x_2 animations = owner.i;
        y0_2.c_2 animation = this.animation;
        // Adds on entry and returns a disposable that removes the same instance, so each add is
        // paired with one remove.
        animations.add(animation);
        return new RemoveTransitionAnimationDisposable(owner, animation);
    }
}
