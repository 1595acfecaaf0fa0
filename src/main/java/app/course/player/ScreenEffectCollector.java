/*
 * Handles one-shot PlayerAction effects on the player screen as a suspend lambda. Each effect gets
 * a fresh instance through create, and its body runs right away. A NavigateEvent navigates its
 * destination with the stored NavController, and a ShowErrorToast shows its message through the
 * SnackbarController. The body never suspends and returns Unit.
 */
package app.course.player;

import app.course.player2.NavigateEvent;
import app.course.player2.PlayerAction;
import app.course.player2.ShowErrorToast;
import app.ui.snackbar.SnackbarController;
import app.ui.strings.UiText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenEffectCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The effect this instance handles, set by create.
     */
    public Object effect;

    /**
     * The NavController that NavigateEvent destinations navigate with.
     */
    public final androidx.navigation.NavController context;

    /**
     * Shows the message carried by a ShowErrorToast effect.
     */
    public final SnackbarController handler;

    public ScreenEffectCollector(androidx.navigation.NavController navController, SnackbarController snackbarController, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = navController;
        this.handler = snackbarController;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the action and runs its body at once.
        return ((ScreenEffectCollector) create((PlayerAction) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ScreenEffectCollector screenEffectCollector = new ScreenEffectCollector(this.context, this.handler, continuation);
        screenEffectCollector.effect = obj;
        return screenEffectCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        PlayerAction playerAction = (PlayerAction) this.effect;
        if (playerAction instanceof NavigateEvent) {
            ((NavigateEvent) playerAction).getDestination().navigate(this.context);
        } else {
            if (!(playerAction instanceof ShowErrorToast)) {
                // Any other PlayerAction subtype throws NoWhenBranchMatchedException, so a new
                // effect type needs a branch here.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            UiText message = ((ShowErrorToast) playerAction).getMessage();
            this.handler.showError(message);
        }
        return Unit.INSTANCE;
    }
}
