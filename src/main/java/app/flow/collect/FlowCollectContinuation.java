/*
 * Continuation for FlowCollector.collect, holding the collector, an ExerciseMedia reference, the
 * last result and a step label.
 */
package app.flow.collect;

import exercise.media.ExerciseMedia;

/**
 * Continuation
 */
public final class FlowCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FlowCollector flowCollector;
    public ExerciseMedia collector;

    public Object result;
    public int label;

    public FlowCollectContinuation(FlowCollector flowCollector, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.flowCollector = flowCollector;
    }

    /**
     * Saves the result, sets label's top bit without losing the step, and calls collect again with
     * a null second argument and this continuation.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FlowCollector.collect(this.flowCollector, null, this);
    }
}
