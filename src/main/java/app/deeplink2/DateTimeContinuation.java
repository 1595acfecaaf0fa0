/*
 * Resume state for StartupScreenResolver.updateBrideLixReminderDate. Besides label and result, it
 * keeps a timestamp, a flag and a resolver reference across a suspension, and invokeSuspend stores
 * the delivered value and re-enters that method.
 */
package app.deeplink2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.time.LocalDateTime;

public final class DateTimeContinuation extends ContinuationImpl {
    public boolean flag;
    public int label;
    public Object result;
    public LocalDateTime timestamp;
    public StartupScreenResolver source;
    public final StartupScreenResolver service;

    public DateTimeContinuation(StartupScreenResolver startupScreenResolver, ContinuationImpl continuation) {
        super(continuation);
        this.service = startupScreenResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Adds the sign bit only, so the lower bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        StartupScreenResolver startupScreenResolver = this.service;
        return startupScreenResolver.updateBrideLixReminderDate(this);
    }
}
