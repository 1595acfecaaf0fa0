package app.plan;

import java.time.Duration;

import Xj.b_2;

import rj.c_2;

/**
 * Frame for WorkoutPlanSync.saveWorkout. Its public fields keep that call's values, such as week,
 * day, planId and mutex, between steps.
 */
public final class PlanDurationContinuation
extends c_2 {
    public int label;
    public Object result;
    public WorkoutPlanSync sync;
    public Object value;
    public Duration duration;
    public String name;
    public int week;
    public int day;
    public int planId;
    public b_2 mutex;
    public final WorkoutPlanSync workoutPlanSync;

    public PlanDurationContinuation(WorkoutPlanSync workoutPlanSync, c_2 continuation) {
        super(continuation);
        this.workoutPlanSync = workoutPlanSync;
    }

    @Override
    public final Object s(Object object) {
        this.result = object;
        // Sets the sign bit and re-enters saveWorkout. Only this frame carries the state.
        this.label |= Integer.MIN_VALUE;
        return this.workoutPlanSync.saveWorkout(0, null, null, 0, 0, null, this);
    }
}
