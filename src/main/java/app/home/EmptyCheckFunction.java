/*
 * A suspend predicate on RawState. It returns true when the playlist is empty or no position is
 * selected, and false only when the playlist has entries and a selected position is set.
 */
package app.home;

import java.util.Collection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmptyCheckFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;

    public EmptyCheckFunction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmptyCheckFunction) create((RawState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The arity passed to the constructor is always 2 here, and the state is attached through
        // input instead of a constructor argument.
        EmptyCheckFunction emptyCheckFunction = new EmptyCheckFunction(2, continuation);
        emptyCheckFunction.input = obj;
        return emptyCheckFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The state arrives through input, set by create, and not through the argument of invokeSuspend.
        RawState state = (RawState) this.input;
        // For example, a 3-item playlist with selected position 1 gives !(true && true), which is
        // false. An empty playlist gives true whatever the position, and the result is returned as
        // a boxed Boolean.
        return !(!((Collection) state.getPlaylist()).isEmpty() && state.getSelectedMediaItemPosition() != null);
    }

}
