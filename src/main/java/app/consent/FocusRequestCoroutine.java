/*
 * Coroutine body that asks a FocusRequester to take focus. invoke builds a new instance with the
 * same requester and the caller's continuation, and invokeSuspend calls requestFocus once and
 * completes with Unit without suspending.
 */
package app.consent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.ui.focus.FocusRequester focusRequester;

    public FocusRequestCoroutine(androidx.compose.ui.focus.FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FocusRequestCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the requester is carried over; the scope argument is dropped because the body never
        // uses it.
        return new FocusRequestCoroutine(this.focusRequester, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failure result is rethrown here, so focus is only requested on a normal start.
        ResultKt.throwOnFailure($result);
        this.focusRequester.requestFocus();
        return Unit.INSTANCE;
    }
}
