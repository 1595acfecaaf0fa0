/*
 * A coroutine body that sets the captured view model's state to true and completes in one step
 * without suspending. invoke does not run this instance directly: it asks create for a fresh copy
 * bound to the given continuation and runs that copy with Unit, so each launch gets its own
 * instance sharing the same view model.
 */
package app.bmi;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.listitem.OnBoardingBackHandlerState;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class LoadingStateSetter extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final OnBoardingBackHandlerState viewModel;

    public LoadingStateSetter(OnBoardingBackHandlerState onBoardingBackHandlerState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = onBoardingBackHandlerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadingStateSetter) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadingStateSetter(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in as the resume value is rethrown here, so setState is skipped
        // in that case.
        ResultKt.throwOnFailure(obj);
        this.viewModel.setState(true);
        return Unit.INSTANCE;
    }
}
