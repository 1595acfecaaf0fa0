/*
 * Holds the progress of a suspended StateMapper.emit call. On resume it stores the result, sets
 * the top bit of label and calls emit again with a null value and itself.
 */
package app.home;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final StateMapper owner;
    public Object result;
    public int label;

    public LoadContinuation(StateMapper flowTransformer, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        owner = flowTransformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
