/*
 * Packs the width, height and spacing held in three IntRef holders into a MaxItemInfo and stores
 * it in the owner's maxItemInfo state. The holders are read only when invokeSuspend runs, not when
 * the instance is built, so values written to them in between are the ones published. create
 * copies the owner and the same holders into a new instance for the given continuation.
 */
package app.slider;

import android.util.Size;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Ref.IntRef;

public final class PublishItemSize extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PickerTextLayout owner;
    public final IntRef widthHolder;
    public final IntRef heightHolder;
    public final IntRef spacingHolder;

    public PublishItemSize(PickerTextLayout state,
                           IntRef width,
                           IntRef height,
                           IntRef spacingPx,
                           Continuation completion) {
        super(2, completion);
        this.owner = state;
        this.widthHolder = width;
        this.heightHolder = height;
        this.spacingHolder = spacingPx;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        return ((PublishItemSize) create((CoroutineScope) object0, (Continuation) object1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        return new PublishItemSize(owner, widthHolder, heightHolder, spacingHolder,
                completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        PickerTextLayout st = owner;
        // Width and height become an android Size and spacing is kept apart from it: holders of
        // 120, 48 and 8 give Size 120x48 with spacing 8.
        PickerTextLayout.MaxItemInfo info = new PickerTextLayout.MaxItemInfo(new Size(widthHolder.element, heightHolder.element), spacingHolder.element);

        int sentinel = PickerTextLayout.EMPTY_INDEX;
        st.maxItemInfo.setValue(info);

        return Unit.INSTANCE;
    }
}
