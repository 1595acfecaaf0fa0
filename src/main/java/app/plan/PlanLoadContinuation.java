/*
 * Suspension frame for WorkoutPlanSync.fetchStandardPlan, keeping sync across suspension. On
 * resume, invokeSuspend stores the result, sets the sign bit of label, and re-enters
 * fetchStandardPlan with this frame.
 */
package app.plan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlanLoadContinuation
extends ContinuationImpl {
    public int label;
    public Object result;
    public WorkoutPlanSync sync;
    public final WorkoutPlanSync workoutPlanSync;

    public PlanLoadContinuation(WorkoutPlanSync workoutPlanSync, ContinuationImpl continuation) {
        super(continuation);
        this.workoutPlanSync = workoutPlanSync;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.workoutPlanSync.fetchStandardPlan(this);
    }
}
