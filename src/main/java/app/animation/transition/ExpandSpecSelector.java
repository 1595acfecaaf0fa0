/*
 * Chooses the spec for AnimatedTransitionNode.sizeAnimation from the segment. It uses the enter
 * holder's changeSize spec for PreEnter to Visible, the exit holder's for Visible to PostExit, and
 * i_2.d for any other segment. It reads enterData and exitData through owner on each call, so it
 * picks up later changes to those fields.
 */
package app.animation.transition;

import kotlin.jvm.functions.Function1;

import app.ui.animation.F_2;
import app.ui.animation.z0_2;

import kotlin.jvm.internal.Lambda;

public final class ExpandSpecSelector extends Lambda implements Function1 {
    public final AnimatedTransitionNode owner;

    public ExpandSpecSelector(AnimatedTransitionNode argOwner) {
        super(1);
        this.owner = argOwner;
    }

    @Override
    public final Object invoke(Object obj) {
        z0_2 segment = (z0_2) obj;
        TransitionState preEnter = TransitionState.PreEnter;
        TransitionState targetState = TransitionState.Visible;
        boolean entering = segment.d(preEnter, targetState);

        F_2 spec = null;

        AnimatedTransitionNode owner = this.owner;

        if (entering) {
            SpecHolder changeSize = owner.enterData.a().changeSize;
            if (changeSize != null) {
                spec = changeSize.animationSpec;
            }
        } else if (segment.d(targetState, TransitionState.PostExit)) {
            SpecHolder changeSize = owner.exitData.a().changeSize;
            if (changeSize != null) {
                spec = changeSize.animationSpec;
            }
        } else {
            spec = androidx.compose.animation.i_2.d;
        }
        // A missing changeSize, or one whose animationSpec is null, also ends at i_2.d.
        return spec == null ? androidx.compose.animation.i_2.d : spec;
    }
}
