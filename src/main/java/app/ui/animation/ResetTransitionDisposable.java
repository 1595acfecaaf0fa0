package app.ui.animation;

import Y.N_2;

import app.ui.animation.y0_2;

/**
 * Disposal runs i() and then a.e() on the owning transition.
 */
public final class ResetTransitionDisposable implements N_2 {
    public final y0_2 transition;

    public ResetTransitionDisposable(y0_2 transition) {
        this.transition = transition;
    }

    @Override
    public final void a() {
        y0_2 owner = this.transition;
        owner.i();
        owner.a.e();
    }
}
