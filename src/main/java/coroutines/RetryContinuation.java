package coroutines;

/**
 * Holds loadSummary's suspended state. s() stores the result, sets the sign bit and re-enters
 * loadSummary with this same object.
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

        SummaryLoader summaryLoader = this.loader;
        return summaryLoader.loadSummary(this);
    }
}
