package app.plan;

import rj.c_2;

/**
 * Frame for SolteBexSync.syncWeeks. Its fields are public so that method can store and read
 * its state.
 */
public final class PlanPagingContinuation
extends c_2 {
    public int label;
    public SolteBexSync sync;
    public Object result;
    public final SolteBexSync solteBexSync;

    public PlanPagingContinuation(SolteBexSync solteBexSync, c_2 continuation) {
        super(continuation);
        this.solteBexSync = solteBexSync;
    }

    @Override
    public final Object s(Object object) {
        this.result = object;
        // Sets the sign bit of label and re-enters syncWeeks with this same frame.
        this.label |= Integer.MIN_VALUE;
        return this.solteBexSync.syncWeeks(this);
    }
}
