/*
 * Resume state for requestNotificationPermission. On resume it stores the result, sets the top bit
 * of label, and calls the function again with two null arguments and itself as the continuation.
 */
package app.keys;

import analytics.AnalyticsTracker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeysContinuation extends ContinuationImpl {
    public int label;
    public AnalyticsTracker tracker;
    public Object result;

    public KeysContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return NotificationPromptKtKt.requestNotificationPermission(null, null, this);
    }
}
