/*
 * Suspending handler for course preview screen events. A NavigateAction navigates its destination
 * through the held NavController, and a ShowErrorToast shows its message through the
 * SnackbarController. invoke uses create to build a fresh copy that holds the event in a field,
 * then runs that copy straight away. The body finishes without suspending and returns Unit.
 */
package app.welbevio;

import app.ui.snackbar.SnackbarController;

import course.preview.NavigateAction;
import course.preview.ScreenEvent;
import course.preview.ShowErrorToast;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EventHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final androidx.navigation.NavController $repository;
    public final SnackbarController $onEffect;

    public EventHandler(androidx.navigation.NavController navController, SnackbarController snackbarController, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$repository = navController;
        this.$onEffect = snackbarController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call works on its own instance, so the event field of one call is never overwritten
        // by another.
        return ((EventHandler) create((ScreenEvent) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        EventHandler eventHandler = new EventHandler(this.$repository, this.$onEffect, continuation);
        eventHandler.event = obj;
        return eventHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before any event is handled.
        kotlin.ResultKt.throwOnFailure(obj);
        ScreenEvent screenEvent = (ScreenEvent) this.event;
        if (screenEvent instanceof NavigateAction) {
            ((NavigateAction) screenEvent).getDestination().navigate(this.$repository);
        } else {
            // ScreenEvent is expected to be one of the two handled types; any other subtype throws
            // NoWhenBranchMatchedException.
            if (!(screenEvent instanceof ShowErrorToast)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            this.$onEffect.showError(((ShowErrorToast) screenEvent).getMessage());
        }
        return Unit.INSTANCE;
    }
}
