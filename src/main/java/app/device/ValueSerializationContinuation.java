/*
 * Holds the locals of StartResponseReporter.reportBackendStart across a suspension: an array of
 * Pairs, an index, a name, the Serializable value being handled and the state word. On resume it
 * re-enters that method with a null first argument.
 */
package app.device;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.Serializable;
import kotlin.Pair;

public final class ValueSerializationContinuation extends ContinuationImpl {
    public Pair[] pairs;
    public String name;
    public int index;
    public Object result;
    public int stateBits;
    public StartResponseReporter source;
    public Serializable value;
    public final StartResponseReporter owner;

    public ValueSerializationContinuation(StartResponseReporter startResponseReporter, ContinuationImpl continuation) {
        super(continuation);
        this.owner = startResponseReporter;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks the call as a resume; the saved fields carry the rest.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.reportBackendStart(null, this);
    }
}
