package app.flow.collect;

import exercise.media.ExerciseMedia;

/**
 * Continuation
 */
public final class FlowCollectContinuation extends rj.c_2 {
    public final FlowCollector flowCollector;
    public ExerciseMedia collector;

    public Object result;
    public int label;

    public FlowCollectContinuation(FlowCollector flowCollector, rj.c_2 completion) {
        super(completion);
        this.flowCollector = flowCollector;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Setting the top bit of label before re-entering collect with this object lets collect
        // tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return FlowCollector.collect(this.flowCollector, null, this);
    }
}
