/*
 * Suspend lambda that turns a Boolean into an UpdatePlanAccess plan event carrying it. invoke
 * unboxes the argument, create copies it into a new instance's value field, and invokeSuspend
 * returns the event directly without suspending.
 */
package app.plan.ui;

import app.coroutines.api.Continuation;
import app.coroutines.internal.SuspendLambda;
import app.coroutines.state.CoroutineState;
import app.plan5.PlanEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleCoroutine extends SuspendLambda implements Function2 {

    public final Object invoke(Object object, Object object2) {
        // A null argument throws NullPointerException here during unboxing.
        final boolean p1$boxed = (boolean) (boolean) (Boolean) object;
        final Continuation p2 = (Continuation) object2;
        return ((ToggleCoroutine) this.create(
            Boolean.valueOf(p1$boxed),
            p2
        )).invokeSuspend(Unit.a);
    }

    public final Object invokeSuspend(Object $result) {
        final CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        return (Object) (new PlanEvent.UpdatePlanAccess(this.value));
    }

    public final Continuation create(Object value, Continuation $completion) {
        boolean value1 =
            (boolean) ((Boolean) value);

        ToggleCoroutine toggleCoroutine =
            new ToggleCoroutine(2, $completion);
        // value is set after construction, so an instance built with the constructor alone holds
        // false until create runs.
        toggleCoroutine.value = value1;
        return toggleCoroutine;
    }

    public ToggleCoroutine(int label, Continuation completion) {
        super(label, completion);
    }

    public boolean value;
}
