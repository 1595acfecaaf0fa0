/*
 * Supplier that, on each invoke, builds a new i0.C_2 from w0_2.i and fills its g from i0.j_2.a_2.e
 * of its d before returning it.
 */
package app.ui.animation;

import kotlin.jvm.functions.Function0;

import app.ui.animation.w0_2;

import zj.r_2;

public final class DefaultAnimationStateFactory extends r_2 implements Function0 {
    public static final DefaultAnimationStateFactory INSTANCE = new DefaultAnimationStateFactory(0);

    @Override
    public final Object invoke() {
        i0.C_2 observer = new i0.C_2(w0_2.i);
        observer.g = i0.j_2.a_2.e(observer.d);
        return observer;
    }

    public DefaultAnimationStateFactory(int arity) {
        super(arity);
    }
}
