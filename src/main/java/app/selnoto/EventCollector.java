/*
 * Coroutine lambda that handles one ScreenEvent per run. A NavigateTo event navigates its
 * destination with the held NavController, and a ShowToast event passes its message to the
 * snackbar controller's showError. invoke calls create to make a new instance holding the event,
 * then runs it at once. The body never suspends, so each run finishes in one step.
 */
package app.selnoto;

import app.ui.snackbar.SnackbarController;
import app.ui.strings.UiText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EventCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public Object event;
    public final androidx.navigation.NavController repository;
    public final SnackbarController handler;

    public EventCollector(androidx.navigation.NavController navController, SnackbarController snackbarController, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = navController;
        this.handler = snackbarController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EventCollector) create((ScreenEvent) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        EventCollector eventCollector = new EventCollector(this.repository, this.handler, continuation);
        eventCollector.event = obj;
        return eventCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown before any event handling.
        kotlin.ResultKt.throwOnFailure($result);
        ScreenEvent screenEvent = (ScreenEvent) this.event;
        if (screenEvent instanceof NavigateTo) {
            ((NavigateTo) screenEvent).getDestination().navigate(this.repository);
            return Unit.INSTANCE;
        }
        // Any ScreenEvent other than NavigateTo or ShowToast ends in NoWhenBranchMatchedException.
        if (!(screenEvent instanceof ShowToast)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        UiText uiText = ((ShowToast) screenEvent).getMessage();
        SnackbarController snackbarController = this.handler;
        snackbarController.showError(uiText);
        return Unit.INSTANCE;
    }
}
