/*
 * Holds the suspension state of AnalyticsManager.awaitReady: label, result and the Deferred in
 * L$0. On resumption it stores the result, sets the sign bit of label and calls awaitReady again
 * with itself.
 */
package analytics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Deferred;

public final class LoadContinuation extends ContinuationImpl {
    public final AnalyticsManager this$0;

    public Deferred L$0;
    public Object result;
    public int label;

    public LoadContinuation(AnalyticsManager analyticsmgr, Continuation continuation) {
        super(continuation);
        this$0 = analyticsmgr;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        result = object0;
        label |= 0x80000000;
        return this$0.awaitReady(this);
    }
}
