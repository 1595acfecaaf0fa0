/*
 * Chooses the spec for AnimatedTransitionNode.alphaAnimation from the segment. It returns the
 * enter holder's slide spec for PreEnter to Visible, the exit holder's for Visible to PostExit,
 * and i_2.c for any other segment. Like ExpandSpecSelector, it reads enterData and exitData
 * through owner on every call rather than copying them.
 */
package app.animation.transition;

import kotlin.jvm.functions.Function1;

import app.ui.animation.F_2;
import app.ui.animation.z0_2;

import kotlin.jvm.internal.Lambda;

public final class ShrinkSpecSelector extends Lambda implements Function1 {
    public final AnimatedTransitionNode owner;

    public ShrinkSpecSelector(AnimatedTransitionNode argOwner) {
        super(1);
        this.owner = argOwner;
    }

    @Override
    public final Object invoke(Object obj) {
        z0_2 segment = (z0_2) obj;
        TransitionState preEnter = TransitionState.PreEnter;
        TransitionState targetState = TransitionState.Visible;
        boolean entering = segment.d(preEnter, targetState);
        F_2 spec;

        if (entering) {
            SlideEffect slide = owner.enterData.a().slide;
            if (slide != null) {
                spec = slide.animationSpec;
                if (spec != null) {
                    return spec;
                }
            }
            // Example: entering with an enter slide whose animationSpec is null skips the early
            // return and yields i_2.c, the same as having no slide.
            spec = androidx.compose.animation.i_2.c;
        } else if (segment.d(targetState, TransitionState.PostExit)) {
            SlideEffect slide = owner.exitData.a().slide;
            if (slide != null) {
                spec = slide.animationSpec;
                if (spec != null) {
                    return spec;
                }
            }
            spec = androidx.compose.animation.i_2.c;
        } else {
            spec = androidx.compose.animation.i_2.c;
        }
        return spec;
    }
}
