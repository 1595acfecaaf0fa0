package coroutines;

/**
 * Holds loadSummary's suspended state. s() stores the result, sets the sign bit and hands the
 * result on to the caller: loadSummary keeps its own state, so re-entering it would load anew.
 */
public final class RetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SummaryLoader loader;

    public int label;
    public Object result;

    public RetryContinuation(SummaryLoader loader, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as resumed for the loader's state machine
        this.label |= Integer.MIN_VALUE;

        kotlin.ResultKt.throwOnFailure(obj);
        return obj;
    }
}
