/*
 * Keeps only a result and a state word for ScreenLoader.loadScreen while it is suspended. On
 * resume it calls loadScreen again with null and 0 as its first two arguments.
 */
package app.device;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteConfigContinuation extends ContinuationImpl {
    public int stateBits;
    public Object result;
    public final ScreenLoader owner;

    public RemoteConfigContinuation(ScreenLoader screenLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = screenLoader;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this as a resumed call.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.loadScreen(null, 0, this);
    }
}
