/*
 * Carries the resume state for AnalyticsManager.awaitSaved. On resumption it stores the incoming
 * value in pendingValue, sets the sign bit of labelState while keeping its low bits, and re-enters
 * awaitSaved with itself.
 */
package analytics;

import app.coroutines.impl.ContinuationBase;

public final class SaveContinuation extends ContinuationBase {
    public final AnalyticsManager this$0;
    public Object pendingValue;
    public AnalyticsManager ownerRef;
    public int labelState;

    public SaveContinuation(AnalyticsManager analyticsmgr, ContinuationBase continuation) {
        super(continuation);
        this$0 = analyticsmgr;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        pendingValue = object0;
        labelState |= 0x80000000;
        return this$0.awaitSaved(this);
    }
}
