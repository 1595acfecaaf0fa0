/*
 * Suspending two-argument function that runs a stored action when it receives an OpenMainScreen
 * event. invoke makes a fresh copy through create, which places the event in scope, and then runs
 * invokeSuspend on that copy, so each call works on its own event rather than on a shared field.
 */
package app.activity2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.history.events.OpenMainScreen;
import app.history.events.ScreenEvent;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;

public final class ActionSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Function0 action;

    public ActionSuspendLambda(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActionSuspendLambda) create((ScreenEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ActionSuspendLambda lambda = new ActionSuspendLambda(this.action, continuation);
        lambda.scope = obj;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ScreenEvent screenEvent = (ScreenEvent) this.scope;
        // Only OpenMainScreen is handled; every other ScreenEvent throws
        // NoWhenBranchMatchedException, so a new event kind needs its own branch here.
        if (!(screenEvent instanceof OpenMainScreen)) {
            throw new NoWhenBranchMatchedException();
        }
        // The action runs synchronously, and the body never returns the suspension marker.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
