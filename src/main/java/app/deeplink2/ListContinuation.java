/*
 * Resume state for StartupScreenResolver.drainEventQueue, keeping an input value and a list of
 * items across suspensions. invokeSuspend records the delivered result and calls that method
 * again.
 */
package app.deeplink2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class ListContinuation extends ContinuationImpl {
    public Object input;
    public List items;
    public int label;
    public Object result;
    public final StartupScreenResolver service;

    public ListContinuation(StartupScreenResolver startupScreenResolver, ContinuationImpl continuation) {
        super(continuation);
        this.service = startupScreenResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks label with the sign bit, so 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.service.drainEventQueue(this);
    }
}
