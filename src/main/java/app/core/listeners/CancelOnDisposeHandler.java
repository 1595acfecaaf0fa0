/*
 * Holds one CancellableJob, and the j override forwards to that job's cancel method.
 */
package app.core.listeners;

import Ak.c_2;

/**
 * Cancels the wrapped job.
 */
public final class CancelOnDisposeHandler extends c_2 {

    public final CancellableJob job;

    public CancelOnDisposeHandler(CancellableJob job) {
        super();
        this.job = job;
    }

    @Override
    public final void j() {
        job.cancel();
    }
}
