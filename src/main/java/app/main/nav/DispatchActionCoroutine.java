/*
 * Suspend lambda run in a coroutine scope. It wraps the stored launch source in an
 * OnScreenLoadEvent, passes that to the view model's handleEvent, and finishes without suspending.
 */
package app.main.nav;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.deeplink2.LaunchSource;
import navigation.OnScreenLoadEvent;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.navigation5.LaunchScreenViewModel;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchActionCoroutine extends SuspendLambda implements Function2 {

    public final LaunchScreenViewModel viewModel;
    public final LaunchSource repository;

    public DispatchActionCoroutine(LaunchScreenViewModel receiver, LaunchSource repository, Continuation completion) {

        super(2, completion);

        this.viewModel = receiver;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance through create and runs it at once, so one instance
        // can serve repeated launches.
        return ((DispatchActionCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope argument is not kept; only the view model and the launch source carry over.
        return new DispatchActionCoroutine(viewModel, repository, completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any event is sent.
        ResultKt.throwOnFailure(value);
        OnScreenLoadEvent param = new OnScreenLoadEvent(repository);
        viewModel.handleEvent(param);
        return Unit.INSTANCE;
    }
}
