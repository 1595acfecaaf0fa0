package app.main.nav;

import continuations.SuspendLambda;
import coroutines.Continuation;
import app.coroutines.state.CoroutineState;
import app.onboarding11.User;
import results.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine run once per User value; the user itself is ignored, and every run releases the
 * shortcuts manager.
 */
public final class ReleaseCoroutine extends SuspendLambda implements Function2 {

    public final MainViewModel viewModel;

    public ReleaseCoroutine(MainViewModel receiver, Continuation completion) {

        super(2, completion);

        this.viewModel = receiver;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ReleaseCoroutine) create((User) p1, (Continuation) p2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Keeps only the view model; the incoming User is not stored.
        return new ReleaseCoroutine(viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineState coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        viewModel.shortcutsManager.release();
        return Unit.a;
    }
}
