package app.ui.animation;

import kotlin.jvm.functions.Function1;

import app.ui.animation.y0_2;

import zj.r_2;

public final class DeferredAnimationEffect extends r_2 implements Function1 {
    public final y0_2 transition;
    public final y0_2.a_2 deferred;

    public DeferredAnimationEffect(y0_2 transition, y0_2.a_2 deferred) {
        super(1);
        this.transition = transition;
        this.deferred = deferred;
    }

    @Override
    public final Object invoke(Object scope) {
        // Adds nothing on entry; it only returns the disposable that removes the deferred
        // animation later.
        return new RemoveDeferredDisposable(this.transition, this.deferred);
    }
}
