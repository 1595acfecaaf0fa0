/*
 * Effect factory for a deferred animation. Invoking it ignores its argument and returns a
 * RemoveDeferredDisposable for the same transition and deferred pair, so removal runs when that
 * result is disposed.
 */
package app.ui.animation;

import kotlin.jvm.functions.Function1;

import androidx.compose.animation.core.Transition;
import kotlin.jvm.internal.Lambda;

public final class DeferredAnimationEffect extends Lambda implements Function1 {
    public final Transition transition;
    public final Transition.DeferredAnimation deferred;

    public DeferredAnimationEffect(Transition transition, Transition.DeferredAnimation deferred) {
        super(1);
        this.transition = transition;
        this.deferred = deferred;
    }

    @Override
    public final Object invoke(Object scope) {
        return new RemoveDeferredDisposable(this.transition, this.deferred);
    }
}
