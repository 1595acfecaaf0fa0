package app.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.nps2.NpsDialogDestination;

/**
 * Turns a WorkoutAction into navigation on navigator. Each action gets its own instance, built by
 * p.
 */
public final class HandleResultEffect extends rj.i_2 implements Function2 {
    public Object input;
    public final G3.n_2 navigator;

    public HandleResultEffect(G3.n_2 navController, pj.a_2 continuation) {
        super(2, continuation);
        navigator = navController;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((HandleResultEffect) p((WorkoutAction) obj, (pj.a_2) obj2)).s(Unit.INSTANCE);
    }

    @Override
    public final pj.a_2 p(Object obj, pj.a_2 continuation) {
        HandleResultEffect handleResultEffect = new HandleResultEffect(navigator, continuation);
        // The action has to be stored on the new instance, because s reads it from input and not
        // from its own argument.
        handleResultEffect.input = obj;
        return handleResultEffect;
    }

    @Override
    public final Object s(Object obj) {
        qj.a_2 coroutineState = qj.a_2.COROUTINE_SUSPENDED;
        lj.t_2.b(obj);
        WorkoutAction action = (WorkoutAction) this.input;
        if (action instanceof WorkoutAction.ShowRateUs) {
            NpsDialogDestination destination = NpsDialogDestination.DESTINATION;
            G3.n_2 navController = navigator;
            WorkoutAction.ShowRateUs showRateUs = (WorkoutAction.ShowRateUs) action;
            // Passes the trigger and flag of ShowRateUs through unchanged.
            destination.navigateToRateUs(navController, showRateUs.trigger, showRateUs.flag);
        } else if (action instanceof WorkoutAction.Navigate) {
            ((WorkoutAction.Navigate) action).destination.navigate(navigator);
        } else {
            // Any WorkoutAction other than ShowRateUs or Navigate throws, so a new subtype needs
            // its own branch here.
            throw new lj.p_2();
        }
        return Unit.INSTANCE;
    }

}
