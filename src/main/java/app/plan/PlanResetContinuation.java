/*
 * Suspension frame for WorkoutPlanSync.loadCurrentPlan, keeping two values and sync across
 * suspension. On resume, invokeSuspend stores the result, sets the sign bit of label, and
 * re-enters loadCurrentPlan with this same frame.
 */
package app.plan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlanResetContinuation
extends ContinuationImpl {
    public int label;
    public Object result;
    public Object firstValue;
    public Object secondValue;
    public WorkoutPlanSync sync;
    public final WorkoutPlanSync workoutPlanSync;

    public PlanResetContinuation(WorkoutPlanSync workoutPlanSync, ContinuationImpl continuation) {
        super(continuation);
        this.workoutPlanSync = workoutPlanSync;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.workoutPlanSync.loadCurrentPlan(this);
    }
}
