/*
 * Suspend lambda that copies one fact from the user state into the back-handler object: whether
 * the current OnBoardingUser has a branch. invoke creates a new instance carrying the same two
 * captured references and runs it at once, so it finishes with Unit without suspending.
 */
package app.onboarding12;

import androidx.compose.runtime.State;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.listitem.OnBoardingBackHandlerState;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import onboarding4.OnBoardingUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionSync extends SuspendLambda implements Function2<Object, Object, Object> {

    public final OnBoardingBackHandlerState repository;
    public final State state;

    public SelectionSync(OnBoardingBackHandlerState backHandlerState, State userState, Continuation continuation) {
        super(2, continuation);
        this.repository = backHandlerState;
        this.state = userState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each copy keeps the same repository and state references, so a run reads the state's
        // value at the moment it runs, not the value at capture time.
        return new SelectionSync(this.repository, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SelectionSync) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown here, before the repository is touched.
        ResultKt.throwOnFailure(result);
        // The value must be an OnBoardingUser or the cast throws. Example: a user whose branch is
        // null sets false, and any non-null branch sets true.
        this.repository.setState(((OnBoardingUser) this.state.getValue()).getBranch() != null);
        return Unit.INSTANCE;
    }
}
