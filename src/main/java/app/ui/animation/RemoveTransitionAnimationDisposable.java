/*
 * Holds the exact transition and animation pair captured at registration. Because both fields are
 * final, dispose acts on those objects even if the call site has since built new ones.
 */
package app.ui.animation;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.DisposableEffectResult;

public final class RemoveTransitionAnimationDisposable implements DisposableEffectResult {
    public final Transition transition;
    public final Transition.TransitionAnimationState animation;

    public RemoveTransitionAnimationDisposable(Transition transition, Transition.TransitionAnimationState animation) {
        this.transition = transition;
        this.animation = animation;
    }

    @Override
    public final void dispose() {
        // Undoes RegisterTransitionFunction by removing the same animation from the transition.s
        // animations.
        this.transition.removeAnimation$animation_core_release(this.animation);
    }
}
