/*
 * A disposable that holds one Transition and, when disposed, calls that transition's
 * onDisposed$animation_core_release. It does the same work as ResetTransitionDisposable.
 */
package app.ui.animation;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.DisposableEffectResult;

public final class ResetDeferredDisposable implements DisposableEffectResult {
    public final Transition transition;

    public ResetDeferredDisposable(Transition transition) {
        this.transition = transition;
    }

    @Override
    public final void dispose() {
        // Transition's own onDisposed: onTransitionEnd, then its state's transitionRemoved.
        this.transition.onDisposed$animation_core_release();
    }
}
