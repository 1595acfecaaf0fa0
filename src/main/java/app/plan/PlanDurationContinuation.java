/*
 * Suspension frame for WorkoutPlanSync.saveWorkout, whose locals are kept across suspension in the
 * public fields. On resume, invokeSuspend stores the result, sets the sign bit of label, and calls
 * saveWorkout again with zero and null arguments and this same frame.
 */
package app.plan;

import java.time.Duration;

import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlanDurationContinuation
extends ContinuationImpl {
    public int label;
    public Object result;
    public WorkoutPlanSync sync;
    public Object value;
    public Duration duration;
    public String name;
    public int week;
    public int day;
    public int planId;
    public Mutex mutex;
    public final WorkoutPlanSync workoutPlanSync;

    public PlanDurationContinuation(WorkoutPlanSync workoutPlanSync, ContinuationImpl continuation) {
        super(continuation);
        this.workoutPlanSync = workoutPlanSync;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // For example, a label of 1 becomes 0x80000001, which is a negative int.
        this.label |= Integer.MIN_VALUE;
        return this.workoutPlanSync.saveWorkout(0, null, null, 0, 0, null, this);
    }
}
