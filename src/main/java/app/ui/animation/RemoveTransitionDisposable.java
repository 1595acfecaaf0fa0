package app.ui.animation;

import Y.N_2;

import app.ui.animation.y0_2;

public final class RemoveTransitionDisposable implements N_2 {
    public final y0_2 parent;
    public final y0_2 child;

    public RemoveTransitionDisposable(y0_2 parent, y0_2 child) {
        this.parent = parent;
        this.child = child;
    }

    @Override
    public final void a() {
        // On disposal, removes the child from the parent's j collection.
        this.parent.j.remove(this.child);
    }
}
