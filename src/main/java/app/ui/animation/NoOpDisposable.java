package app.ui.animation;

import Y.N_2;

public final class NoOpDisposable implements N_2 {
    /**
     * Disposal has no effect, so nothing is released.
     */
    @Override
    public final void a() {
    }
}
