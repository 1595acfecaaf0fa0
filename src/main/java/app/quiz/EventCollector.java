/*
 * Coroutine body that handles one quiz event. invoke passes the event to create, which builds a
 * fresh collector with the same NavController and SnackbarController and stores the event on it;
 * invokeSuspend then dispatches that event. A NavigateToDestination navigates its destination with
 * the NavController, and a ShowErrorToast shows its message as an error on the SnackbarController.
 * Any other value throws NoWhenBranchMatchedException. It never suspends and returns Unit.
 */
package app.quiz;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.navigation.NavController;
import app.quiz2.NavigateToDestination;
import app.quiz2.QuizEventMarker;
import app.quiz2.ShowErrorToast;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import app.ui.snackbar.SnackbarController;
import app.ui.strings.UiText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavController navigator;
    public final SnackbarController onEvent;

    /**
     * Set only by create. It stays null on the template instance built with a null completion.
     */
    public Object event;

    public EventCollector(NavController navigator, SnackbarController snackbarController, Continuation completion) {
        super(2, completion);
        this.navigator = navigator;
        this.onEvent = snackbarController;
    }

    @Override
    public final Object invoke(Object event, Object completion) {
        // The event is cast to QuizEventMarker, so a value of any other type fails here with
        // ClassCastException.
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
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before any event is handled.
        ResultKt.throwOnFailure(result);
        QuizEventMarker current = (QuizEventMarker)this.event;
        if (current instanceof NavigateToDestination) {
            ((NavigateToDestination)current).getDestination().navigate(this.navigator);
        } else {
            if (!(current instanceof ShowErrorToast)) {
                // Also reached when the event is null, because instanceof is false for null.
                throw new NoWhenBranchMatchedException();
            }

            UiText message = ((ShowErrorToast)current).getMessage();
            SnackbarController snackbar = this.onEvent;
            snackbar.showError(message);
        }

        return Unit.INSTANCE;
    }
}
