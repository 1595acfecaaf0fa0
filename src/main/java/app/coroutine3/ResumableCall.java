/*
 * Carries one suspended StreamLoader call between resumptions; each resume records the delivered
 * value and passes this same object back into the loader's invoke.
 */
package app.coroutine3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCall extends ContinuationImpl {
    public StreamLoader cachedInvoker;
    public Object result;
    public int stateBits;

    public final StreamLoader invoker;

    public ResumableCall(StreamLoader invoker, ContinuationImpl continuation) {
        super(continuation);
        this.invoker = invoker;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Sets only the sign bit, keeping whatever lower state bits are already stored.
        this.stateBits |= Integer.MIN_VALUE;
        return this.invoker.invoke(this);
    }
}
