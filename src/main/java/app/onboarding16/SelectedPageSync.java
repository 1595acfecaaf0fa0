/*
 * Coroutine body that reads the current OnBoardingUser from pageState once and sets
 * selectionCallback's state to whether a yoga level is chosen. It contains no suspension point, so
 * it completes on its first run.
 */
package app.onboarding16;

import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;

import onboarding4.OnBoardingUser;
import app.listitem.OnBoardingBackHandlerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine block that mirrors the user's choice into selectionCallback. create copies both fields into
 * a new instance, so each run starts fresh.
 */
public final class SelectedPageSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OnBoardingBackHandlerState selectionCallback;
    public final State pageState;

    public SelectedPageSync(OnBoardingBackHandlerState argState, State argPageState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.selectionCallback = argState;
        this.pageState = argPageState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is only cast for create, not stored; the copy runs
        // immediately with Unit as its input.
        return ((SelectedPageSync) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        State state = pageState;
        return new SelectedPageSync(selectionCallback, state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the coroutine was resumed with a failure, so setState is not reached then.
        kotlin.ResultKt.throwOnFailure(obj);

        OnBoardingUser onBoardingUser = (OnBoardingUser) pageState.getValue();
        // Example: a null yoga level gives setState(false), and any chosen level gives
        // setState(true).
        selectionCallback.setState(onBoardingUser.getYogaLevel() != null);
        return Unit.INSTANCE;
    }
}
