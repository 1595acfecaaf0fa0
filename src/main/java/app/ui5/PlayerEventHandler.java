/*
 * Consumes one PlayerEvent per run and turns it into a navigation or snackbar action: NavigateTo
 * drives the stored NavController, OnError shows an error, and ShowToast shows a success or error
 * message by its success flag. create copies the controllers into a fresh instance with the event,
 * and invokeSuspend finishes without suspending.
 */
package app.ui5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import androidx.navigation.NavController;
import app.ui.snackbar.SnackbarController;
import app.workout.player.PlayerEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public /* synthetic */ Object event;
    /**
     * NavController passed to the NavigateTo destination's navigate call.
     */
    public final /* synthetic */ NavController retryAction;
    /**
     * Snackbar target for both error and toast events.
     */
    public final /* synthetic */ SnackbarController listener;

    public PlayerEventHandler(NavController nav2, SnackbarController snackbarController, Continuation continuation) {
        super(2, continuation);
        this.retryAction = nav2;
        this.listener = snackbarController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayerEventHandler) create((PlayerEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PlayerEventHandler handler = new PlayerEventHandler(this.retryAction, this.listener, continuation);
        handler.event = obj;
        return handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PlayerEvent playerEvent = (PlayerEvent) this.event;
        if (playerEvent instanceof PlayerEvent.NavigateTo) {
            ((PlayerEvent.NavigateTo) playerEvent).getDestination().navigate(this.retryAction);
        } else {
            boolean z = playerEvent instanceof PlayerEvent.OnError;
            SnackbarController snackbarController = this.listener;
            if (z) {
                snackbarController.showError(((PlayerEvent.OnError) playerEvent).getError());
            } else if (playerEvent instanceof PlayerEvent.ShowToast) {
                PlayerEvent.ShowToast showToastEvent = (PlayerEvent.ShowToast) playerEvent;
                // For example, a ShowToast with success true goes to showSuccess, while with
                // success false the same message is shown through showError, like an OnError.
                if (showToastEvent.getSuccess()) {
                    snackbarController.showSuccess(showToastEvent.getMessage());
                } else {
                    snackbarController.showError(showToastEvent.getMessage());
                }
            } else {
                // Any PlayerEvent subtype not matched above throws here, so a new subtype needs
                // its own branch before it can be emitted.
                throw new NoWhenBranchMatchedException();
            }
        }
        return Unit.INSTANCE;
    }
}
