/*
 * Suspend lambda that handles one NavigationAction per invocation. invoke creates a new collector
 * through create, stores the action on it, and runs its invokeSuspend. For a NavigateTo action,
 * that call asks the destination to navigate using the captured NavController.
 */
package app.cyvofen.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;

import tutorial.action.NavigationAction;

public final class ScreenStateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object>
{

    /**
     * Written only by create on the new instance and read once in invokeSuspend. Each action
     * therefore lives on its own collector rather than overwriting this one's.
     */
    public Object action;

    public final androidx.navigation.NavController navController;
    public ScreenStateCollector(androidx.navigation.NavController navController, kotlin.coroutines.Continuation continuation)
    {
        super(2, continuation);
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object actionArg, Object continuation)
    {
        // The cast throws ClassCastException for anything that is not a NavigationAction, before
        // create runs.
        return ((ScreenStateCollector) this.create((NavigationAction) actionArg, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object action, kotlin.coroutines.Continuation continuation)
    {
        ScreenStateCollector collector = new ScreenStateCollector(this.navController, continuation);
        collector.action = action;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so no navigation happens.
        ResultKt.throwOnFailure(result);
        NavigationAction current = (NavigationAction) this.action;
        // Any action other than NavigateTo throws NoWhenBranchMatchedException, so a new NavigationAction subtype must be
        // handled here or collection fails.
        if (!(current instanceof NavigationAction.NavigateTo))
        {
            throw new NoWhenBranchMatchedException();
        }
        else
        {
            ((NavigationAction.NavigateTo) current).getDestination().navigate(this.navController);
            return Unit.INSTANCE;
        }
    }
}
