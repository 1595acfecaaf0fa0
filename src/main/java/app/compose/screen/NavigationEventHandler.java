/*
 * Each effect is handled in a fresh instance: invoke calls create, which copies navigator and
 * onEvent into a new handler and stores the effect in event, then runs invokeSuspend on that copy
 * with Unit. The body completes in one step without suspending, so event is written once by create
 * and read once by invokeSuspend.
 */
package app.compose.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.snackbar.SnackbarController;
import app.ui.strings.UiText;
import app.mellera.NavigateToDestination;
import app.mellera.UnhandledError;
import app.mellera.MelleRaEffect;
import androidx.navigation.NavController;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;

/**
 * Runs once per MelleRaEffect: an UnhandledError shows its message through onEvent, a
 * NavigateToDestination navigates with navigator, and any other effect type throws.
 */
public final class NavigationEventHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final SnackbarController onEvent;
    public final NavController navigator;
    /**
     * Only instances made by create have this set; one built by the constructor alone keeps null,
     * which fails both instanceof checks and reaches the NoWhenBranchMatchedException.
     */
    public Object event;

    public NavigationEventHandler(NavController navigator, SnackbarController onEvent, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.onEvent = onEvent;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a MelleRaEffect, otherwise the cast throws
        // ClassCastException before any handling starts.
        return ((NavigationEventHandler) create((MelleRaEffect) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SnackbarController snackbarController = this.onEvent;
        NavigationEventHandler navigationEventHandler = new NavigationEventHandler(navigator, snackbarController, continuation);
        navigationEventHandler.event = obj;
        return navigationEventHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the effect is examined.
        ResultKt.throwOnFailure(obj);
        MelleRaEffect melleRaEffect = (MelleRaEffect) this.event;
        if (melleRaEffect instanceof UnhandledError) {
            UiText uiText = ((UnhandledError) melleRaEffect).getErrorMessage();
            onEvent.showError(uiText);
        } else {
            if (!(melleRaEffect instanceof NavigateToDestination)) {
                throw new NoWhenBranchMatchedException();
            }
            ((NavigateToDestination) melleRaEffect).getDestination().navigate(navigator);
        }
        return Unit.INSTANCE;
    }
}
