package app.cyvofen.ui;

import Oj.E_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import tutorial.action.OnScreenLoaded;

public final class ScreenEventSuspendFunction extends rj.i_2 implements Function2
{
    public final CyvoFenViewModel owner;

    public ScreenEventSuspendFunction(CyvoFenViewModel owner, pj.a_2 completion)
    {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object completion)
    {
        return ((ScreenEventSuspendFunction) this.p((E_2) scope, (pj.a_2) completion)).s(Unit.INSTANCE);
    }

    @Override
    public final pj.a_2 p(Object value, pj.a_2 completion)
    {
        // A fresh instance is made per call with the same owner. The scope value is not stored.
        return new ScreenEventSuspendFunction(this.owner, completion);
    }

    @Override
    public final Object s(Object result)
    {
        qj.a_2 state = qj.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Sends OnScreenLoaded once per invocation, after ResultKt.b checks the result. It never
        // returns the suspended marker.
        this.owner.onAction(OnScreenLoaded.INSTANCE);
        return Unit.INSTANCE;
    }
}
