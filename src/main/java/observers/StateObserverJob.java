/*
 * A coroutine body that copies the current policy-consent flag from an OnBoardingUser state into
 * the back-handler state. invoke builds a fresh job through create and runs it at once.
 * invokeSuspend does all its work in one step, without suspending, and returns Unit. The observer
 * and state holder are passed unchanged to every copy create makes.
 */
package observers;

import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

import onboarding4.OnBoardingUser;

import app.listitem.OnBoardingBackHandlerState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateObserverJob extends SuspendLambda implements Function2<Object, Object, Object> {


    public final OnBoardingBackHandlerState observer;
    public final State stateHolder;

    public StateObserverJob(OnBoardingBackHandlerState observer, State stateHolder, Continuation continuation) {
        super(2, continuation);
        this.observer = observer;
        this.stateHolder = stateHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh job through create() and runs it at once with Unit.
        return ((StateObserverJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same observer and state holder, so every run writes to the same
        // back-handler state.
        return new StateObserverJob(this.observer, this.stateHolder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any state is read or written.
        ResultKt.throwOnFailure(obj);

        // The state's value must be an OnBoardingUser, or the cast throws ClassCastException. The
        // flag is read once per run, so a later change to the state reaches the observer only
        // through another run.
        boolean policyConsent = ((OnBoardingUser) this.stateHolder.getValue()).getPolicyConsent();
        this.observer.setState(policyConsent);

        return Unit.INSTANCE;
    }
}
