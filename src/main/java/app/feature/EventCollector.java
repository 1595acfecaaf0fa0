/*
 * A coroutine body that handles one ScreenEffect. A navigation effect is carried out on the
 * NavController, and an error-toast effect is shown through the snackbar controller. create copies
 * both controllers into a new instance and stores the incoming effect in the effect field. invoke
 * then runs invokeSuspend on that copy, which reads the field, dispatches on the effect's type and
 * returns Unit without suspending.
 */
package app.feature;

import androidx.navigation.NavController;

import app.consent.api.NavigateEffect;
import app.consent.api.ScreenEffect;
import app.consent.api.ShowErrorToast;

import app.ui.snackbar.SnackbarController;

import app.ui.strings.UiText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SnackbarController snackbarController;
    /**
     * Set by create before invokeSuspend runs, and holds the single effect this instance handles.
     */
    public Object effect;
    public final NavController navController;

    public EventCollector(NavController navController, SnackbarController snackbarController, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.navController = navController;
        this.snackbarController = snackbarController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EventCollector) create((ScreenEffect) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        EventCollector eventCollector = new EventCollector(this.navController, this.snackbarController, continuation);
        eventCollector.effect = obj;
        return eventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ScreenEffect event = (ScreenEffect) this.effect;
        // A navigation effect's destination makes the navigate call itself, given the controller.
        if (event instanceof NavigateEffect) {
            ((NavigateEffect) event).destination.navigate(this.navController);
        } else {
            // Any effect that is neither a navigation effect nor an error toast throws
            // NoWhenBranchMatchedException.
            if (!(event instanceof ShowErrorToast)) {
                throw new NoWhenBranchMatchedException();
            }
            // The message stays a UiText and is passed to showError unresolved.
            UiText uiText = ((ShowErrorToast) event).message;
            this.snackbarController.showError(uiText);
        }
        return Unit.INSTANCE;
    }
}
