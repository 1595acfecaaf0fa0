/*
 * Suspension frame for WorkoutPlanSync.chooseYogaPractice, keeping sync across suspension. On
 * resume, invokeSuspend stores the result, sets the sign bit of label, and calls
 * chooseYogaPractice with null and this frame.
 */
package app.plan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlanRefreshContinuation
extends ContinuationImpl {
    public int label;
    public Object result;
    public WorkoutPlanSync sync;
    public final WorkoutPlanSync workoutPlanSync;

    public PlanRefreshContinuation(WorkoutPlanSync workoutPlanSync, ContinuationImpl continuation) {
        super(continuation);
        this.workoutPlanSync = workoutPlanSync;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.workoutPlanSync.chooseYogaPractice(null, this);
    }
}
