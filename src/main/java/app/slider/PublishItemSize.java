package app.slider;

import android.util.Size;
import app.coroutines.state.CoroutineState;
import app.reminder.concurrency.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.coroutines.Continuation;
import app.coroutines.impl.SuspendLambda;
import app.lambda.IntHolder;

/**
 * Packs the three holder values into a MaxItemInfo and publishes it on the owner's maxItemInfo.
 */
public final class PublishItemSize extends SuspendLambda implements Function2 {
    public final PickerTextLayout owner;
    public final IntHolder widthHolder;
    public final IntHolder heightHolder;
    public final IntHolder spacingHolder;

    public PublishItemSize(PickerTextLayout state,
                           IntHolder width,
                           IntHolder height,
                           IntHolder spacingPx,
                           Continuation completion) {
        super(2, completion);
        this.owner = state;
        this.widthHolder = width;
        this.heightHolder = height;
        this.spacingHolder = spacingPx;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        // Runs a fresh copy built by create. The scope argument is only cast and never used.
        return ((PublishItemSize) create((CoroutineScope) object0, (Continuation) object1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        return new PublishItemSize(owner, widthHolder, heightHolder, spacingHolder,
                completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        PickerTextLayout st = owner;
        // Holders are read when this runs, not at construction. For example, 50, 12 and 20 give
        // Size(50x12) with a spacing of 20.
        PickerTextLayout.MaxItemInfo info = new PickerTextLayout.MaxItemInfo(new Size(widthHolder.value, heightHolder.value), spacingHolder.value);

        int sentinel = PickerTextLayout.EMPTY_INDEX;
        // Replaces the previous value with a new object on every run.
        st.maxItemInfo.setValue(info);

        return Unit.INSTANCE;
    }
}
