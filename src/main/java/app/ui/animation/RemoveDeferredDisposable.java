package app.ui.animation;

import Y.N_2;

import app.ui.animation.y0_2;

public final class RemoveDeferredDisposable implements N_2 {
    public final y0_2 transition;
    public final y0_2.a_2 deferred;

    public RemoveDeferredDisposable(y0_2 transition, y0_2.a_2 deferred) {
        this.transition = transition;
        this.deferred = deferred;
    }

    @Override
    public final void a() {
        y0_2 owner = this.transition;
        y0_2.a_2.a_3 data = (y0_2.a_2.a_3) this.deferred.c.getValue();
        // Nothing is removed when no data was set or the data has no animation; both nulls are
        // tolerated.
        if (data != null) {
            y0_2.c_2 animation = data.d;
            if (animation != null) {
                owner.i.remove(animation);
            }
        }
    }
}
