package app.guides3;

import G3.n_2;

import app.ui.snackbar.SnackbarController;

import app.ui.strings.ErrorString;
import app.ui.strings.LocalizedStrings;
import app.ui.strings.UiText;

import guides.state.GuidesEffect;
import guides.state.NavigateToDestination;
import guides.state.ShowErrorToast;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lj.NoWhenBranchMatchedException;
import lj.ResultKt;

import pj.Continuation;

import app.coroutines.state.CoroutineSingletons;

import rj.SuspendLambda;

import app.error.ErrorState;

/**
 * Handles one GuidesEffect per invocation. Navigation effects go through the handler, and error
 * effects become a snackbar message.
 */
public final class ActionEffectCollector extends SuspendLambda implements Function2 {
    public final n_2 handler;
    public final SnackbarController callback;
    public Object item;

    public ActionEffectCollector(n_2 handler, SnackbarController callback, Continuation continuation) {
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
        ActionEffectCollector collector = new ActionEffectCollector(handler, callback, continuation);
        // The effect is stored on the new instance because invokeSuspend receives only Unit.
        collector.item = item;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        GuidesEffect effect = (GuidesEffect) this.item;
        if (effect instanceof NavigateToDestination) {
            ((NavigateToDestination) effect).destination.navigate(this.handler);
        } else {
            // Any effect type other than these two throws, so every new effect type needs a branch
            // here.
            if (!(effect instanceof ShowErrorToast)) {
                throw new NoWhenBranchMatchedException();
            }
            LocalizedStrings companion = UiText.Companion;
            ErrorState appError = ((ShowErrorToast) effect).appError;
            companion.getClass();
            // The error is turned into localized text before it reaches the snackbar controller.
            ErrorString error = LocalizedStrings.error(appError);
            this.callback.showError(error);
        }
        return Unit.INSTANCE;
    }
}
