/*
 * Suspend lambda that sends OnScreenLoaded to its owning CyvoFenViewModel. invoke builds a fresh
 * instance through create, bound to the same owner and the given completion, and runs that
 * instance's body. The body completes without suspending and returns Unit.
 */
package app.cyvofen.ui;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import tutorial.action.OnScreenLoaded;

public final class ScreenEventSuspendFunction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object>
{
    public final CyvoFenViewModel owner;

    public ScreenEventSuspendFunction(CyvoFenViewModel owner, kotlin.coroutines.Continuation completion)
    {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object completion)
    {
        return ((ScreenEventSuspendFunction) this.create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion)
    {
        // The value argument is ignored, so each new instance carries only the owner and its
        // completion.
        return new ScreenEventSuspendFunction(this.owner, completion);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the result holds a failure, this rethrows it, and handleEvent is never reached.
        ResultKt.throwOnFailure(result);
        // Sends OnScreenLoaded once per invocation, after ResultKt.b checks the result. It never
        // returns the suspended marker.
        this.owner.handleEvent(OnScreenLoaded.INSTANCE);
        return Unit.INSTANCE;
    }
}
