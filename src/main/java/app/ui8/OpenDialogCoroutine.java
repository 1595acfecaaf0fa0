/*
 * Coroutine step that marks an object node as expanded and then offers it as the owner's current
 * state. create copies the captured node and owner onto a new continuation for each run.
 */
package app.ui8;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OpenDialogCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ConfigValue.ObjectValue holder;
    public final RemoteConfigViewModel owner;

    public OpenDialogCoroutine(ConfigValue.ObjectValue holder, RemoteConfigViewModel owner, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OpenDialogCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // creates a fresh instance bound to the given continuation
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new OpenDialogCoroutine(this.holder, this.owner, continuation);
    }

    // coroutine body
    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before either change is made.
        kotlin.ResultKt.throwOnFailure(result);
        this.holder.expanded.setValue(Boolean.TRUE);
        // compareAndSet stores the node only while the state is null, so a node already held stays
        // and this one is not stored, though its expanded flag is already true.
        this.owner.get_state().compareAndSet(null, this.holder);
        return Unit.INSTANCE;
    }
}
