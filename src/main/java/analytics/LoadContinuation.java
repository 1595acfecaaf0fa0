package analytics;

import app.coroutines.impl.ContinuationBase;
import app.reminder.concurrency.Deferred2;

public final class LoadContinuation extends ContinuationBase {
    public final AnalyticsManager this$0;

    public Deferred2 L$0;
    public Object result;
    public int label;

    public LoadContinuation(AnalyticsManager analyticsmgr, ContinuationBase continuation) {
        super(continuation);
        this$0 = analyticsmgr;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        result = object0;
        // Sets the top bit of label to mark a resumption, then re-enters awaitReady with this same
        // frame and result.
        label |= 0x80000000;
        return this$0.awaitReady(this);
    }
}
