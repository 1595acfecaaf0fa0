/*
 * Wraps each BottomNavigationTabConfig in an UpdateBottomNavigationTabConfig. invoke casts its
 * first argument, create stores it in state on a new instance with arity 2, and invokeSuspend
 * reads it back and returns the wrapper directly, not the suspension marker.
 */
package app.navigation5;

import navigation.BottomNavigationTabConfig;

import navigation.UpdateBottomNavigationTabConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    public StateMapper(int n, Continuation continuation) {
        super(n, continuation);
    }

    @Override
    public final Object invoke(Object navigationState, Object continuation) {
        // An argument of any other type fails here with ClassCastException before any instance is
        // made.
        return ((StateMapper) create((BottomNavigationTabConfig) navigationState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        StateMapper stateMapper = new StateMapper(2, continuation);
        stateMapper.state = object;
        return stateMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The config goes to the wrapper as is, so null passes through if state was never set.
        BottomNavigationTabConfig navigationState = (BottomNavigationTabConfig)this.state;
        return new UpdateBottomNavigationTabConfig(navigationState);
    }
}
