package app.ui.animation;

import app.ui.animation.O0_2;
import app.ui.animation.T0_2;

public interface AnimationSpecFactory extends TransitionSpec {
    /**
     * Adds one conversion method on top of TransitionSpec.
     */
    T0_2 a(O0_2 converter);
}
