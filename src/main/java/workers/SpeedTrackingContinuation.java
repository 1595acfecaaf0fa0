/*
 * Continuation frame for a suspending call in the internet speed tracking worker: it stores the
 * resumed result, marks label, and passes itself back to the worker's c.
 */
package workers;

import com.bralerio.workout_player.workers.TrackUserInternetSpeedWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SpeedTrackingContinuation extends ContinuationImpl {
    /**
     * Not assigned in this class; any value it holds is set by code outside it.
     */
    public TrackUserInternetSpeedWorker currentWorker;
    /**
     * Setting the top bit makes label negative, for example 2 becomes -2147483646, while the lower
     * bits keep the step.
     */
    public int label;
    public Object result;
    public final TrackUserInternetSpeedWorker worker;

    public SpeedTrackingContinuation(TrackUserInternetSpeedWorker worker, ContinuationImpl continuation) {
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
