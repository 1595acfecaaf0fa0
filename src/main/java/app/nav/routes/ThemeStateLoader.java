/*
 * Works as a suspend lambda that, once invoked, sends ScreenLoad to the view model's handleEvent
 * and completes with Unit without suspending.
 */
package app.nav.routes;

import app.settings.items.ScreenLoad;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ThemeStateLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsViewModel viewModel;

    public ThemeStateLoader(SettingsViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is handed to create, which ignores it, so each call runs on a new
        // instance sharing the same view model.
        return ((ThemeStateLoader) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ThemeStateLoader(viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Runs once per invoke, so each launch of this lambda issues its own ScreenLoad event.
        viewModel.handleEvent(ScreenLoad.INSTANCE);
        return Unit.INSTANCE;
    }
}
