package app.cyvofen.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lj.p_2;
import kotlin.ResultKt;

import tutorial.action.NavigationAction;

public final class ScreenStateCollector extends rj.i_2 implements Function2
{

    public Object action;

    public final G3.n_2 navController;
    public ScreenStateCollector(G3.n_2 navController, kotlin.coroutines.Continuation continuation)
    {
        super(2, continuation);
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object actionArg, Object continuation)
    {
        return ((ScreenStateCollector) this.p((NavigationAction) actionArg, (kotlin.coroutines.Continuation) continuation)).s(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation p(Object action, kotlin.coroutines.Continuation continuation)
    {
        ScreenStateCollector collector = new ScreenStateCollector(this.navController, continuation);
        // Each call gets its own copy holding the action, so concurrent emissions do not share
        // state.
        collector.action = action;
        return collector;
    }

    @Override
    public final Object s(Object result)
    {
        kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        NavigationAction current = (NavigationAction) this.action;
        // Any action other than NavigateTo throws p_2, so a new NavigationAction subtype must be
        // handled here or collection fails.
        if (!(current instanceof NavigationAction.NavigateTo))
        {
            throw new p_2();
        }
        else
        {
            ((NavigationAction.NavigateTo) current).target.navigate(this.navController);
            return Unit.INSTANCE;
        }
    }
}
