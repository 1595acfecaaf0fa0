/*
 * A two-argument suspend block that, when run in a CoroutineScope, hands ErrorState.INSTANCE to
 * WorkoutCompleteViewModel.handleEvent and then completes without suspending. invoke builds a
 * fresh copy through create that holds the same view model, and runs that copy's body with Unit.
 */
package app.feedback;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearSelectionAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final WorkoutCompleteViewModel viewModel;

    public ClearSelectionAction(WorkoutCompleteViewModel workoutCompleteViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        viewModel = workoutCompleteViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearSelectionAction) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ClearSelectionAction(viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows the exception when obj is a failed Result, and then handleEvent
        // is not reached.
        kotlin.ResultKt.throwOnFailure(obj);
        viewModel.handleEvent(ErrorState.INSTANCE);
        return Unit.INSTANCE;
    }

}
