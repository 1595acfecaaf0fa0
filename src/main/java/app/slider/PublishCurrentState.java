/*
 * Asks the owning PickerTextLayout for a fresh PostfixDrawInfo and writes it into the given
 * Compose MutableState, so readers of that state see the new postfix drawing data. invoke goes
 * through create, which builds a new instance with the same target and owner bound to the supplied
 * continuation, then runs it with Unit.
 */
package app.slider;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PublishCurrentState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState target;
    public final PickerTextLayout owner;

    public PublishCurrentState(MutableState targetState,
                               PickerTextLayout state,
                               Continuation completion) {
        super(2, completion);
        this.target = targetState;
        this.owner = state;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        return ((PublishCurrentState) create((CoroutineScope) object0, (Continuation) object1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        return new PublishCurrentState(target, owner,
                completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        int sentinel = PickerTextLayout.EMPTY_INDEX;
        PickerTextLayout st = owner;
        // The draw info is built before the write, so an exception in createPostfixDrawInfo leaves
        // the target state unchanged.
        PickerTextLayout.PostfixDrawInfo info = st.createPostfixDrawInfo();

        target.setValue(info);

        return Unit.INSTANCE;
    }
}
