/*
 * Keeps a parent and a child Transition as fixed fields, so disposing detaches exactly the child
 * given at construction from that parent.
 */
package app.ui.animation;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.DisposableEffectResult;

public final class RemoveTransitionDisposable implements DisposableEffectResult {
    public final Transition parent;
    public final Transition child;

    public RemoveTransitionDisposable(Transition parent, Transition child) {
        this.parent = parent;
        this.child = child;
    }

    @Override
    public final void dispose() {
        // On disposal, removes the child from the parent's transitions.
        this.parent.removeTransition$animation_core_release(this.child);
    }
}
