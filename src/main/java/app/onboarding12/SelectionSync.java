package app.onboarding12;

import app.compose.MutableState2;
import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambda;
import app.listitem.OnBoardingBackHandlerState;
import app.reminder.concurrency.CoroutineScope;

import app.result.ResultKt;
import app.coroutines.state.CoroutineState;
import onboarding4.OnBoardingUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One-shot coroutine body that never suspends. It passes whether the current user has a branch to
 * the back-handler state.
 */
public final class SelectionSync extends SuspendLambda implements Function2 {

    public final OnBoardingBackHandlerState repository;
    public final MutableState2 state;

    public SelectionSync(OnBoardingBackHandlerState backHandlerState, MutableState2 userState, Continuation continuation) {
        super(2, continuation);
        this.repository = backHandlerState;
        this.state = userState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Every launch gets a fresh instance that shares the same repository and state references.
        return new SelectionSync(this.repository, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SelectionSync) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The state is read once, at run time. A non-null branch gives true and null gives false.
        // A value that is not an OnBoardingUser throws ClassCastException.
        this.repository.setState(((OnBoardingUser) this.state.getValue()).branch != null);
        return Unit.INSTANCE;
    }
}
