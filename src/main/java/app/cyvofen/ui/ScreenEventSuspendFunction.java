package app.cyvofen.ui;

import Oj.E_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import tutorial.action.OnScreenLoaded;

public final class ScreenEventSuspendFunction extends rj.i_2 implements Function2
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
        return ((ScreenEventSuspendFunction) this.p((E_2) scope, (kotlin.coroutines.Continuation) completion)).s(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation p(Object value, kotlin.coroutines.Continuation completion)
    {
        // A fresh instance is made per call with the same owner. The scope value is not stored.
        return new ScreenEventSuspendFunction(this.owner, completion);
    }

    @Override
    public final Object s(Object result)
    {
        kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Sends OnScreenLoaded once per invocation, after ResultKt.b checks the result. It never
        // returns the suspended marker.
        this.owner.onAction(OnScreenLoaded.INSTANCE);
        return Unit.INSTANCE;
    }
}
