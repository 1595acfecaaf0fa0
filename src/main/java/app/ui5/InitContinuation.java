/*
 * Holds the resumption state for WorkoutSessionUtils.loadWorkoutState: invokeSuspend saves the
 * resumed result, sets the top bit of label and calls loadWorkoutState again with this object and
 * a null first argument.
 */
package app.ui5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitContinuation extends ContinuationImpl {
    public /* synthetic */ Object result;
    public /* synthetic */ VideoViewModel owner;
    public int label;

    public InitContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WorkoutSessionUtils.loadWorkoutState(null, this);
    }
}
