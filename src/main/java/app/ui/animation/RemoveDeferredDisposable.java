/*
 * The disposal step paired with DeferredAnimationEffect. It removes the deferred animation's
 * underlying animation state from the transition it was captured with.
 */
package app.ui.animation;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.DisposableEffectResult;

public final class RemoveDeferredDisposable implements DisposableEffectResult {
    public final Transition transition;
    public final Transition.DeferredAnimation deferred;

    public RemoveDeferredDisposable(Transition transition, Transition.DeferredAnimation deferred) {
        this.transition = transition;
        this.deferred = deferred;
    }

    @Override
    public final void dispose() {
        Transition owner = this.transition;
        Transition.DeferredAnimation.DeferredAnimationData data = this.deferred.getData$animation_core_release();
        // If either the data or its animation is null, the transition is left unchanged, so
        // disposing before any data exists does nothing.
        if (data != null) {
            Transition.TransitionAnimationState animation = data.getAnimation();
            if (animation != null) {
                owner.removeAnimation$animation_core_release(animation);
            }
        }
    }
}
