package app.plan;

import rj.c_2;

/**
 * Frame for WorkoutPlanSync.chooseYogaPractice. Its public fields are read back by that method.
 */
public final class PlanRefreshContinuation
extends c_2 {
    public int label;
    public Object result;
    public WorkoutPlanSync sync;
    public final WorkoutPlanSync workoutPlanSync;

    public PlanRefreshContinuation(WorkoutPlanSync workoutPlanSync, c_2 continuation) {
        super(continuation);
        this.workoutPlanSync = workoutPlanSync;
    }

    @Override
    public final Object s(Object object) {
        this.result = object;
        // Sets the sign bit and re-enters chooseYogaPractice. Only this frame carries the state.
        this.label |= Integer.MIN_VALUE;
        return this.workoutPlanSync.chooseYogaPractice(null, this);
    }
}
