package app.plan;

import Xj.b_2;

import rj.c_2;

/**
 * Frame for WorkoutPlanSync.replaceWorkout. The value, mutex and sync fields stay set between
 * steps.
 */
public final class PlanSyncContinuation
extends c_2 {
    public int label;
    public Object result;
    public Object value;
    public b_2 mutex;
    public WorkoutPlanSync sync;
    public final WorkoutPlanSync workoutPlanSync;

    public PlanSyncContinuation(WorkoutPlanSync workoutPlanSync, c_2 continuation) {
        super(continuation);
        this.workoutPlanSync = workoutPlanSync;
    }

    @Override
    public final Object s(Object object) {
        this.result = object;
        // Sets the sign bit and re-enters replaceWorkout. Only this frame carries the state.
        this.label |= Integer.MIN_VALUE;
        return this.workoutPlanSync.replaceWorkout(null, this);
    }
}
