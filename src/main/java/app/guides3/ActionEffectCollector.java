/*
 * Handles each GuidesEffect it receives as a suspend lambda. invoke makes a fresh copy that holds
 * the effect, then runs invokeSuspend on it, which never suspends. A NavigateToDestination effect
 * navigates its destination with the stored NavController. A ShowErrorToast effect has its
 * ErrorState turned into a localized ErrorString, which is shown through the SnackbarController.
 * Any other effect type throws NoWhenBranchMatchedException.
 */
package app.guides3;

import androidx.navigation.NavController;

import app.ui.snackbar.SnackbarController;

import app.ui.strings.ErrorString;
import app.ui.strings.LocalizedStrings;
import app.ui.strings.UiText;

import guides.state.GuidesEffect;
import guides.state.NavigateToDestination;
import guides.state.ShowErrorToast;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.error.ErrorState;

public final class ActionEffectCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavController handler;
    public final SnackbarController callback;
    public Object item;

    public ActionEffectCollector(NavController handler, SnackbarController callback, Continuation continuation) {
        super(2, continuation);
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((ActionEffectCollector) create((GuidesEffect) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object item, Continuation continuation) {
        // Each call gets its own instance, so the effect stored in item belongs to that call
        // alone.
        ActionEffectCollector collector = new ActionEffectCollector(handler, callback, continuation);
        collector.item = item;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, the failure is rethrown here before the
        // effect is read.
        ResultKt.throwOnFailure(o);
        GuidesEffect effect = (GuidesEffect) this.item;
        if (effect instanceof NavigateToDestination) {
            ((NavigateToDestination) effect).getDestination().navigate(this.handler);
        } else {
            // Only the two effect types above are handled, so a new GuidesEffect subtype reaching
            // this collector fails at runtime unless it gets a branch here.
            if (!(effect instanceof ShowErrorToast)) {
                throw new NoWhenBranchMatchedException();
            }
            UiText.Companion companion = UiText.Companion;
            ErrorState appError = ((ShowErrorToast) effect).getAppError();
            companion.getClass();
            ErrorString error = LocalizedStrings.error(appError);
            this.callback.showError(error);
        }
        return Unit.INSTANCE;
    }
}
