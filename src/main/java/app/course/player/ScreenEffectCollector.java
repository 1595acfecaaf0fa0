package app.course.player;

import app.course.player2.NavigateEvent;
import app.course.player2.PlayerAction;
import app.course.player2.ShowErrorToast;
import app.ui.snackbar.SnackbarController;
import app.ui.strings.UiText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument coroutine step run once per PlayerAction effect. It either navigates or shows an
 * error through the snackbar controller.
 */
public final class ScreenEffectCollector extends rj.i_2 implements Function2 {

    public Object effect;

    public final G3.n_2 context;

    public final SnackbarController handler;

    public ScreenEffectCollector(G3.n_2 navController, SnackbarController snackbarController, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = navController;
        this.handler = snackbarController;
    }


    @Override
    public final Object g(Object obj, Object obj2) {
        return ((ScreenEffectCollector) p((PlayerAction) obj, (kotlin.coroutines.Continuation) obj2)).s(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation p(Object obj, kotlin.coroutines.Continuation continuation) {
        // A new instance per effect keeps each effect's value apart from other runs.
        ScreenEffectCollector screenEffectCollector = new ScreenEffectCollector(this.context, this.handler, continuation);
        screenEffectCollector.effect = obj;
        return screenEffectCollector;
    }

    @Override
    public final Object s(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        lj.t_2.b(obj);
        PlayerAction playerAction = (PlayerAction) this.effect;
        if (playerAction instanceof NavigateEvent) {
            ((NavigateEvent) playerAction).destination.navigate(this.context);
        } else {
            // Any PlayerAction other than these two throws, so a new action subtype needs its own
            // branch here.
            if (!(playerAction instanceof ShowErrorToast)) {
                throw new lj.p_2();
            }
            UiText message = ((ShowErrorToast) playerAction).message;
            this.handler.showError(message);
        }
        return Unit.INSTANCE;
    }
}
