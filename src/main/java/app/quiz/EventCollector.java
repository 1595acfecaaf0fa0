package app.quiz;

import app.coroutine.Continuation;
import app.coroutines.SuspendLambda;
import app.coroutines.state.CoroutineState;
import app.navigation.NavController2;
import app.quiz2.NavigateToDestination;
import app.quiz2.QuizEventMarker;
import app.quiz2.ShowErrorToast;
import app.result.IllegalBranchException;
import app.result.ResultKt;
import app.ui.snackbar.SnackbarController;
import app.ui.strings.UiText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Handles one quiz event per invocation: navigation goes to the navigator, error toasts go to the
 * snackbar.
 */
public final class EventCollector extends SuspendLambda implements Function2 {
    public final NavController2 navigator;
    public final SnackbarController onEvent;

    /**
     * Set only by create; holds the event this instance handles.
     */
    public Object event;

    public EventCollector(NavController2 navigator, SnackbarController snackbarController, Continuation completion) {
        super(2, completion);
        this.navigator = navigator;
        this.onEvent = snackbarController;
    }

    @Override
    public final Object invoke(Object event, Object completion) {
        // A new instance is made for every event, so event is never shared between calls.
        return ((EventCollector)this.create((QuizEventMarker) event, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object event, Continuation completion) {
        EventCollector collector = new EventCollector(navigator, onEvent, completion);
        collector.event = event;
        return (Continuation)collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        QuizEventMarker current = (QuizEventMarker)this.event;
        if (current instanceof NavigateToDestination) {
            ((NavigateToDestination)current).destination.navigate(this.navigator);
        } else {
            // Any other event type throws rather than being ignored; a new QuizEventMarker subtype
            // needs its own branch here.
            if (!(current instanceof ShowErrorToast)) {
                throw new IllegalBranchException();
            }

            UiText message = ((ShowErrorToast)current).message;
            SnackbarController snackbar = this.onEvent;
            snackbar.showError(message);
        }

        return Unit.INSTANCE;
    }
}
