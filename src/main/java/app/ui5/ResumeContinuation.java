/*
 * Resumption state for WorkoutScreenCollector.emit: owner is the collector fixed at construction
 * and nextState is not written here. invokeSuspend saves the resumed result, sets the top bit of
 * label and re-enters owner.emit with this object and a null value.
 */
package app.ui5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public /* synthetic */ Object result;

    public /* synthetic */ WorkoutScreenCollector nextState;

    public int label;
    public final /* synthetic */ WorkoutScreenCollector owner;

    public ResumeContinuation(WorkoutScreenCollector workoutScreenCollector, Continuation continuation) {
        super(continuation);
        this.owner = workoutScreenCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
