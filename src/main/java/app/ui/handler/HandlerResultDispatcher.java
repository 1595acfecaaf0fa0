package app.ui.handler;

import app.benefits.highlight.HighlightAction;
import app.benefits.highlight.NavigateToDestination;
import app.benefits.highlight.ShowErrorToast;
import app.ui.snackbar.SnackbarController;
import app.ui.strings.UiText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Handles each HighlightAction: navigation goes through navController, error messages through the
 * snackbar.
 */
public final class HandlerResultDispatcher extends rj.i_2 implements Function2 {
    public final G3.n_2 navController;
    public final SnackbarController snackbarController;
    public Object value;

    public HandlerResultDispatcher(G3.n_2 navController, SnackbarController snackbarController, pj.a_2 completion) {
        super(2, completion);
        this.navController = navController;
        this.snackbarController = snackbarController;
    }

    @Override
    public final Object invoke(Object action, Object completion) {
        return ((HandlerResultDispatcher) p(action, (pj.a_2) completion)).s(Unit.a);
    }

    @Override
    public final pj.a_2 p(Object value, pj.a_2 completion) {
        // A new instance per value, so the action read in s belongs to this call only.
        HandlerResultDispatcher it = new HandlerResultDispatcher(navController, snackbarController, completion);
        it.value = value;
        return it;
    }

    @Override
    public final Object s(Object result) {
        Object coroutine_suspended = qj.a_2.COROUTINE_SUSPENDED;
        lj.t_2.b(result);
        // A value that is not a HighlightAction fails this cast.
        HighlightAction action = (HighlightAction) this.value;
        if (action instanceof NavigateToDestination) {
            ((NavigateToDestination) action).destination.navigate(navController);
        } else {
            // Only these two action kinds are handled; any other HighlightAction throws lj.p_2.
            if (!(action instanceof ShowErrorToast)) throw new lj.p_2();
            UiText message = ((ShowErrorToast) action).message;
            snackbarController.showError(message);
        }
        return Unit.a;
    }
}
