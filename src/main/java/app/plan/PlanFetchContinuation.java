/*
 * Suspension frame for WorkoutPlanSync.clearPlan, keeping its mutex and sync across suspension. On
 * resume, invokeSuspend stores the result, sets the sign bit of label, and re-enters clearPlan
 * with this same frame.
 */
package app.plan;

import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlanFetchContinuation
extends ContinuationImpl {
    public int label;
    public Object result;
    public Mutex mutex;
    public WorkoutPlanSync sync;
    public final WorkoutPlanSync workoutPlanSync;

    public PlanFetchContinuation(WorkoutPlanSync workoutPlanSync, ContinuationImpl continuation) {
        super(continuation);
        this.workoutPlanSync = workoutPlanSync;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.workoutPlanSync.clearPlan(this);
    }
}
