/*
 * Suspend lambda that, when run, calls callback once with the stored ChannelScope and completes
 * with Unit without suspending. The CoroutineScope argument given to invoke is cast and then
 * ignored by create.
 */
package app.ui5;

import util.functions.ChannelScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InvokeCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ ChannelScope receiver;

    public InvokeCallbackCoroutine(Function1 function1, ChannelScope channelScope, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
        this.receiver = channelScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InvokeCallbackCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invoke gets a new instance carrying the same callback and receiver, so one
        // InvokeCallbackCoroutine can be run more than once.
        return new InvokeCallbackCoroutine(this.callback, this.receiver, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if the resumed value is a failure; invoke always passes Unit, so on that
        // path it passes through.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(this.receiver);
        return Unit.INSTANCE;
    }
}
