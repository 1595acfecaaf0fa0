/*
 * Saves the state of ScreenLoader.fetchScreen across a suspension, including the cached
 * ScreenDataApiModel, a name and the loader. When resumed, it re-enters fetchScreen with null and
 * 0.
 */
package app.device;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.zenleto.model.ScreenDataApiModel;

public final class RemoteConfigReadContinuation extends ContinuationImpl {
    public ScreenDataApiModel cache;
    public String name;
    public Object result;
    public int stateBits;
    public ScreenLoader source;
    public final ScreenLoader owner;

    public RemoteConfigReadContinuation(ScreenLoader screenLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = screenLoader;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the resume bit before re-entry lets fetchScreen tell this call apart from a
        // first call.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.fetchScreen(null, 0, this);
    }
}
