/*
 * Coroutine body that sets the back-handler state to true each time it runs, without suspending.
 */
package app.model;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.state.CoroutineState;
import app.listitem.OnBoardingBackHandlerState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModelSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OnBoardingBackHandlerState model;

    public ModelSuspendLambda(OnBoardingBackHandlerState onBoardingBackHandlerState, Continuation continuation) {
        super(2, continuation);
        this.model = onBoardingBackHandlerState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped, and the new instance shares only the state object.
        return new ModelSuspendLambda(this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a fresh instance with Unit as the resumed value.
        return ((ModelSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the state is set.
        ResultKt.throwOnFailure(obj);
        this.model.setState(true);
        return Unit.INSTANCE;
    }
}
