package app.slider;

import app.compose.runtime.MutableState;
import app.coroutines.state.CoroutineState;
import app.reminder.concurrency.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.coroutines.Continuation;
import app.coroutines.impl.SuspendLambda;

/**
 * Rebuilds the postfix draw info from the owner's current state and publishes it to the target
 * state.
 */
public final class PublishCurrentState extends SuspendLambda implements Function2 {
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
        // Runs a fresh copy built by create. The scope argument is only cast and never used.
        return ((PublishCurrentState) create((CoroutineScope) object0, (Continuation) object1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        return new PublishCurrentState(target, owner,
                completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        int sentinel = PickerTextLayout.EMPTY_INDEX;
        PickerTextLayout st = owner;
        // Recomputed on every run, so it reflects the owner at run time rather than at
        // construction.
        PickerTextLayout.PostfixDrawInfo info = st.createPostfixDrawInfo();

        // The previous value in the target is replaced outright.
        target.setValue(info);

        return Unit.INSTANCE;
    }
}
