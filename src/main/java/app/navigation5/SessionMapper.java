/*
 * Maps each Destination to an UpdateDestination that wraps it. invoke casts the argument, create
 * copies it into state on a new instance, and invokeSuspend reads state back to build the result
 * without suspending.
 */
package app.navigation5;

import app.navigation.compose.Destination;

import navigation.UpdateDestination;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SessionMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    public SessionMapper(int n, Continuation continuation) {
        super(n, continuation);
    }

    @Override
    public final Object invoke(Object destination, Object continuation) {
        return ((SessionMapper) create((Destination) destination, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // A new instance per call gives each invocation its own state field.
        SessionMapper sessionMapper = new SessionMapper(2, continuation);
        sessionMapper.state = object;
        return sessionMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // state is null unless create set it, so running invokeSuspend on a directly constructed
        // instance would wrap null.
        Destination destination = (Destination)this.state;
        return new UpdateDestination(destination);
    }
}
