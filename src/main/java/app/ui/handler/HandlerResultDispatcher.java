/*
 * Works as a suspend lambda that carries out one HighlightAction per invoke. create makes a fresh
 * instance holding the action, and invokeSuspend either navigates through navController or shows
 * an error on snackbarController. It returns Unit without suspending.
 */
package app.ui.handler;

import app.benefits.highlight.HighlightAction;
import app.benefits.highlight.NavigateToDestination;
import app.benefits.highlight.ShowErrorToast;
import app.ui.snackbar.SnackbarController;
import app.ui.strings.UiText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HandlerResultDispatcher extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Both controllers are shared by every instance that create builds from this one.
     */
    public final androidx.navigation.NavController navController;
    public final SnackbarController snackbarController;
    public Object value;

    public HandlerResultDispatcher(androidx.navigation.NavController navController, SnackbarController snackbarController, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.navController = navController;
        this.snackbarController = snackbarController;
    }

    @Override
    public final Object invoke(Object action, Object completion) {
        // Runs to completion within this call, so the result is always Unit or a thrown exception.
        return ((HandlerResultDispatcher) create(action, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // A new instance per value, so the action read in invokeSuspend belongs to this call only.
        HandlerResultDispatcher it = new HandlerResultDispatcher(navController, snackbarController, completion);
        it.value = value;
        return it;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        // A value that is not a HighlightAction throws ClassCastException here. A null passes the
        // cast, matches neither branch and ends in NoWhenBranchMatchedException.
        HighlightAction action = (HighlightAction) this.value;
        if (action instanceof NavigateToDestination) {
            ((NavigateToDestination) action).getDestination().navigate(navController);
        } else {
            // Only these two action kinds are handled; any other HighlightAction throws NoWhenBranchMatchedException.
            if (!(action instanceof ShowErrorToast)) throw new kotlin.NoWhenBranchMatchedException();
            // The toast's UiText goes to the snackbar unchanged.
            UiText message = ((ShowErrorToast) action).getMessage();
            snackbarController.showError(message);
        }
        return Unit.INSTANCE;
    }
}
