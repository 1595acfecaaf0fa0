/*
 * Gives pointer input a suspend block that does no work: invoke builds a new instance through
 * create, and invokeSuspend returns Unit.INSTANCE right after ResultKt.throwOnFailure.
 */
package app.navigation5;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Accepts each PointerInputScope value and discards it. Only the cast in invoke can fail, with ClassCastException for
 * other types.
 */
public final class PassThroughCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public PassThroughCollector(int n, Continuation continuation) {
        super(n, continuation);
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        return ((PassThroughCollector) create((PointerInputScope) object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // The argument is dropped because the body never reads it, so no state field exists.
        return new PassThroughCollector(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the passed result holds a failure; invoke passes
        // Unit.INSTANCE, so that cannot happen on that path.
        ResultKt.throwOnFailure(object);
        return Unit.INSTANCE;
    }
}
