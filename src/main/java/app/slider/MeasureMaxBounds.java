/*
 * Measures every non-null string in the owner's textCache with its textPaint and raises three
 * shared IntRef holders to the largest width, height and bottom seen. The caller passes the
 * holders in, and they only ever grow, so their starting values act as floors and the caller reads
 * the maxima once the body has run. invoke goes through create, which copies the owner and the
 * same three holders into a new instance bound to the given continuation.
 */
package app.slider;

import android.graphics.Rect;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Ref.IntRef;

public final class MeasureMaxBounds extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PickerTextLayout owner;
    public final IntRef maxWidth;
    public final IntRef maxHeight;
    public final IntRef maxBottom;

    public MeasureMaxBounds(PickerTextLayout state,
                            IntRef maxWidth,
                            IntRef maxHeight,
                            IntRef maxBottom,
                            Continuation completion) {
        super(2, completion);
        this.owner = state;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.maxBottom = maxBottom;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        return ((MeasureMaxBounds) create((CoroutineScope) object0, (Continuation) object1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        return new MeasureMaxBounds(owner, maxWidth, maxHeight, maxBottom,
                completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        PickerTextLayout st = owner;
        // Null entries are skipped, and an empty cache leaves all three holders at their starting
        // values.
        for (String text : st.textCache) {
            if (text != null) {
                Rect bounds = PickerTextLayout.Companion.measureText(st.textPaint, text);

                // Each bound is compared on its own, so the maxima can come from different
                // strings: widths 40 and 30 with heights 10 and 12 give 40 by 12.
                if (bounds.width() > maxWidth.element) {
                    maxWidth.element = bounds.width();
                }
                if (bounds.height() > maxHeight.element) {
                    maxHeight.element = bounds.height();
                }
                if (bounds.bottom > maxBottom.element) {
                    maxBottom.element = bounds.bottom;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
