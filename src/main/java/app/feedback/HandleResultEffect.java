/*
 * A suspend block that takes one WorkoutAction and turns it into navigation on the held
 * NavController. ShowRateUs opens the rate-us dialog through NpsDialogDestination with the
 * action's trigger and flag, and Navigate calls navigate on its own destination. create stores the
 * action in input, and invoke then runs the body, which reads the action back from that field.
 */
package app.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.nps2.NpsDialogDestination;

public final class HandleResultEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final androidx.navigation.NavController navigator;

    public HandleResultEffect(androidx.navigation.NavController navController, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        navigator = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HandleResultEffect) create((WorkoutAction) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        HandleResultEffect handleResultEffect = new HandleResultEffect(navigator, continuation);
        // The action reaches invokeSuspend only through this field, because invoke passes Unit and
        // not the action as the body's argument.
        handleResultEffect.input = obj;
        return handleResultEffect;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // This cast relies on create having run first. A copy that was built only through the
        // constructor still has input set to null here.
        WorkoutAction action = (WorkoutAction) this.input;
        if (action instanceof WorkoutAction.ShowRateUs) {
            NpsDialogDestination destination = NpsDialogDestination.INSTANCE;
            androidx.navigation.NavController navController = navigator;
            WorkoutAction.ShowRateUs showRateUs = (WorkoutAction.ShowRateUs) action;
            destination.navigateToRateUs(navController, showRateUs.getTrigger(), showRateUs.getFlag());
        } else if (action instanceof WorkoutAction.Navigate) {
            ((WorkoutAction.Navigate) action).getDestination().navigate(navigator);
        } else {
            // Any other WorkoutAction subtype ends in NoWhenBranchMatchedException, so a new
            // subtype needs its own branch above.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

}
