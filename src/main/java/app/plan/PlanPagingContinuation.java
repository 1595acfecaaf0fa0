package app.plan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame for SolteBexSync.execute. Its fields are public so that method can store and read
 * its state.
 */
public final class PlanPagingContinuation
extends ContinuationImpl {
    public int label;
    public SolteBexSync sync;
    public Object result;
    public final SolteBexSync solteBexSync;

    public PlanPagingContinuation(SolteBexSync solteBexSync, ContinuationImpl continuation) {
        super(continuation);
        this.solteBexSync = solteBexSync;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of label and re-enters execute with this same frame.
        this.label |= Integer.MIN_VALUE;
        return this.solteBexSync.execute(this);
    }
}
