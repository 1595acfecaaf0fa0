/*
 * Saves the state of ConfigMappingCollector.emit between suspensions; on resume invokeSuspend
 * stores the outcome in result, adds the sign bit to label and calls emit again with a null value
 * and this object.
 */
package app.debugmenu;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Continuation state for ConfigMappingCollector.emit.
public final class GetConfigContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConfigMappingCollector this$0;

    public GetConfigContinuation(ConfigMappingCollector configMappingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = configMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
