package app.ui.animation;

import app.ui.animation.y_2;

public abstract class AnimationSpecs {
    /**
     * The two curves differ only in their first value, 0.4 versus 0.0.
     */
    public static final y_2 FAST_OUT_SLOW_IN = new y_2(0.4f, 0.0f, 0.2f, 1.0f);
    public static final y_2 LINEAR_OUT_SLOW_IN = new y_2(0.0f, 0.0f, 0.2f, 1.0f);
    public static final ve.f_2 VECTOR_ONE;

    static {
        // This easing is created but not kept.
        new y_2(0.4f, 0.0f, 1.0f, 1.0f);
        VECTOR_ONE = new ve.f_2(1);
    }
}
