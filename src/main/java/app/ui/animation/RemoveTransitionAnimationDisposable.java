package app.ui.animation;

import Y.N_2;

import app.ui.animation.y0_2;

public final class RemoveTransitionAnimationDisposable implements N_2 {
    public final y0_2 transition;
    public final y0_2.c_2 animation;

    public RemoveTransitionAnimationDisposable(y0_2 transition, y0_2.c_2 animation) {
        this.transition = transition;
        this.animation = animation;
    }

    @Override
    public final void a() {
        // Undoes RegisterTransitionFunction by removing the same animation from the transition's i
        // collection.
        this.transition.i.remove(this.animation);
    }
}
