/*
 * Suspend lambda run with a User. It ignores the user, clears dynamic shortcuts through the view
 * model's shortcuts manager, and finishes without suspending.
 */
package app.main.nav;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.onboarding11.User;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReleaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainViewModel viewModel;

    public ReleaseCoroutine(MainViewModel receiver, Continuation completion) {

        super(2, completion);

        this.viewModel = receiver;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance through create; a first argument that is not a User
        // fails with ClassCastException.
        return ((ReleaseCoroutine) create((User) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The User value is dropped here, so only the view model carries over.
        return new ReleaseCoroutine(viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        viewModel.getShortcutsManager().clearDynamicShortcuts();
        return Unit.INSTANCE;
    }
}
