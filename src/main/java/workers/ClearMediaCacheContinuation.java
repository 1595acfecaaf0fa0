/*
 * Continuation frame for a suspending call in the media-cache clearing worker: it stores the
 * resumed result, marks label, and passes itself back to the worker's c.
 */
package workers;

import com.bralerio.workout_player.workers.ClearDownloadedMediaCacheWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearMediaCacheContinuation extends ContinuationImpl {
    /**
     * Setting the top bit makes label negative, for example 1 becomes -2147483647, while its lower
     * bits still hold the step.
     */
    public int label;
    public Object result;
    public final ClearDownloadedMediaCacheWorker worker;

    public ClearMediaCacheContinuation(ClearDownloadedMediaCacheWorker worker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the state machine as being resumed.
        this.label |= Integer.MIN_VALUE;
        // Returns whatever c returns for this frame.
        return this.worker.c(this);
    }
}
