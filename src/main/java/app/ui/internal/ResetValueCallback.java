/*
 * A reset callback that clears the holder's state by setting its value to null each time onReset
 * runs.
 */
package app.ui.internal;

import app.ui.runtime.ResetCallback;

public final class ResetValueCallback implements ResetCallback {
    public final LinkStateHolder holder;

    public ResetValueCallback(LinkStateHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onReset() {
        holder.getState().setValue(null);
    }
}
