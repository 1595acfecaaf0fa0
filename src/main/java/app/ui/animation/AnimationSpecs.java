package app.ui.animation;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

public abstract class AnimationSpecs {
    /**
     * The two curves differ only in their first value, 0.4 versus 0.0.
     */
    public static final CubicBezierEasing FAST_OUT_SLOW_IN = new CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f);
    public static final CubicBezierEasing LINEAR_OUT_SLOW_IN = new CubicBezierEasing(0.0f, 0.0f, 0.2f, 1.0f);
    public static final Easing VECTOR_ONE;

    static {
        // This easing is created but not kept.
        new CubicBezierEasing(0.4f, 0.0f, 1.0f, 1.0f);
        // The fourth curve of the set is the identity (linear) easing.
        VECTOR_ONE = EasingKt.getLinearEasing();
    }
}
