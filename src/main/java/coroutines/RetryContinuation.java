package coroutines;

/**
 * Holds loadSummary's suspended state. s() stores the result, sets the sign bit and re-enters
 * loadSummary with this same object.
 */
public final class RetryContinuation extends rj.c_2 {

    public final SummaryLoader loader;

    public int label;
    public Object result;

    public RetryContinuation(SummaryLoader loader, rj.c_2 continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // sign bit marks the call as resumed for the loader's state machine
        this.label |= Integer.MIN_VALUE;

        SummaryLoader summaryLoader = this.loader;
        return summaryLoader.loadSummary(this);
    }
}
