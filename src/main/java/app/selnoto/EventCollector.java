package app.selnoto;

import app.ui.snackbar.SnackbarController;
import app.ui.strings.UiText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Handles one ScreenEvent. NavigateTo navigates with the held controller, and ShowToast shows its
 * message as an error snackbar.
 */
public final class EventCollector extends rj.i_2 implements Function2 {

    public Object event;
    public final G3.n_2 repository;
    public final SnackbarController handler;

    public EventCollector(G3.n_2 navController, SnackbarController snackbarController, pj.a_2 continuation) {
        super(2, continuation);
        // Despite the field name, this holds the navigation controller passed in.
        this.repository = navController;
        this.handler = snackbarController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EventCollector) p((ScreenEvent) obj, (pj.a_2) obj2)).s(Unit.INSTANCE);
    }

    @Override
    public final pj.a_2 p(Object obj, pj.a_2 continuation) {
        EventCollector eventCollector = new EventCollector(this.repository, this.handler, continuation);
        // The event goes onto the fresh instance for s to read; the instance p is called on is
        // never changed.
        eventCollector.event = obj;
        return eventCollector;
    }

    @Override
    public final Object s(Object $result) {
        qj.a_2 coroutineSuspended = qj.a_2.COROUTINE_SUSPENDED;
        lj.t_2.b($result);
        ScreenEvent screenEvent = (ScreenEvent) this.event;
        if (screenEvent instanceof NavigateTo) {
            ((NavigateTo) screenEvent).destination.navigate(this.repository);
            return Unit.INSTANCE;
        }
        // Any ScreenEvent other than these two types throws here.
        if (!(screenEvent instanceof ShowToast)) {
            throw new lj.p_2();
        }
        UiText uiText = ((ShowToast) screenEvent).message;
        SnackbarController snackbarController = this.handler;
        // The UiText is always shown through showError, even for a toast event.
        snackbarController.showError(uiText);
        return Unit.INSTANCE;
    }
}
