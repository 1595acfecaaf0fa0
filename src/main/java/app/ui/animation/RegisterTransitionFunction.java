/*
 * Effect factory for a child animation. On invoke it adds the animation to the transition through
 * addAnimation$animation_core_release and returns a RemoveTransitionAnimationDisposable for the
 * same pair, so adding and removing stay paired over the effect's lifetime.
 */
package app.ui.animation;

import kotlin.jvm.functions.Function1;

import androidx.compose.animation.core.Transition;
import kotlin.jvm.internal.Lambda;

public final class RegisterTransitionFunction extends Lambda implements Function1 {
    public final Transition transition;
    public final Transition.TransitionAnimationState animation;

    public RegisterTransitionFunction(Transition transition, Transition.TransitionAnimationState animation) {
        super(1);
        this.transition = transition;
        this.animation = animation;
    }

    @Override
    public final Object invoke(Object scope) {
        Transition owner = this.transition;
        Transition.TransitionAnimationState animation = this.animation;
        owner.addAnimation$animation_core_release(animation);
        return new RemoveTransitionAnimationDisposable(owner, animation);
    }
}
