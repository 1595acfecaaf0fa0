package app.plan;

import rj.c_2;

/**
 * Frame for WorkoutPlanSync.loadCurrentPlan. Two value fields hold intermediate results between
 * steps.
 */
public final class PlanResetContinuation
extends c_2 {
    public int label;
    public Object result;
    public Object firstValue;
    public Object secondValue;
    public WorkoutPlanSync sync;
    public final WorkoutPlanSync workoutPlanSync;

    public PlanResetContinuation(WorkoutPlanSync workoutPlanSync, c_2 continuation) {
        super(continuation);
        this.workoutPlanSync = workoutPlanSync;
    }

    @Override
    public final Object s(Object object) {
        this.result = object;
        // Sets the sign bit and re-enters loadCurrentPlan with this same frame.
        this.label |= Integer.MIN_VALUE;
        return this.workoutPlanSync.loadCurrentPlan(this);
    }
}
