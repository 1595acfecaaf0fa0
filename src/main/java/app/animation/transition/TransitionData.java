/*
 * Immutable bundle of a transition, its enter and exit holders, and three optional deferred
 * animations, which AnimatedTransitionNode reads after casting its FeedbackContent. enterSlide is
 * driven by fade lookups, exitSlide by scale lookups, and changeSize with the transform-origin
 * spec; any may be null, which skips it.
 */
package app.animation.transition;

import app.ui.animation.y0_2;

public final class TransitionData implements FeedbackContent {
    public final y0_2.a_2 enterSlide;
    public final y0_2.a_2 exitSlide;
    public final y0_2 transition;
    public final androidx.compose.animation.j_2 enterAnimation;
    public final androidx.compose.animation.k_2 exitAnimation;
    public final y0_2.a_2 changeSize;

    public TransitionData(y0_2.a_2 argEnterSlide, y0_2.a_2 argExitSlide, y0_2 argTransition, androidx.compose.animation.j_2 argEnterAnimation, androidx.compose.animation.k_2 argExitAnimation, y0_2.a_2 argChangeSize) {
        this.enterSlide = argEnterSlide;
        this.exitSlide = argExitSlide;
        this.transition = argTransition;
        this.enterAnimation = argEnterAnimation;
        this.exitAnimation = argExitAnimation;
        this.changeSize = argChangeSize;
    }
}
