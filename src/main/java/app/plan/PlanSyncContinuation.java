/*
 * Suspension frame for WorkoutPlanSync.replaceWorkout, keeping a value, a mutex and sync across
 * suspension. On resume, invokeSuspend stores the result, sets the sign bit of label, and calls
 * replaceWorkout with null and this frame.
 */
package app.plan;

import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlanSyncContinuation
extends ContinuationImpl {
    public int label;
    public Object result;
    public Object value;
    public Mutex mutex;
    public WorkoutPlanSync sync;
    public final WorkoutPlanSync workoutPlanSync;

    public PlanSyncContinuation(WorkoutPlanSync workoutPlanSync, ContinuationImpl continuation) {
        super(continuation);
        this.workoutPlanSync = workoutPlanSync;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.workoutPlanSync.replaceWorkout(null, this);
    }
}
