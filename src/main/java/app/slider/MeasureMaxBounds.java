package app.slider;

import android.graphics.Rect;
import app.coroutines.state.CoroutineState;
import app.reminder.concurrency.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.coroutines.Continuation;
import app.coroutines.impl.SuspendLambda;
import app.lambda.IntHolder;

/**
 * Scans textCache and raises three shared holders to the largest measured width, height and
 * bottom. The caller reads the results from its own holders.
 */
public final class MeasureMaxBounds extends SuspendLambda implements Function2 {
    public final PickerTextLayout owner;
    public final IntHolder maxWidth;
    public final IntHolder maxHeight;
    public final IntHolder maxBottom;

    public MeasureMaxBounds(PickerTextLayout state,
                            IntHolder maxWidth,
                            IntHolder maxHeight,
                            IntHolder maxBottom,
                            Continuation completion) {
        super(2, completion);
        this.owner = state;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.maxBottom = maxBottom;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        // The copy built by create shares the same holders, so the results still land where the
        // caller looks.
        return ((MeasureMaxBounds) create((CoroutineScope) object0, (Continuation) object1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        return new MeasureMaxBounds(owner, maxWidth, maxHeight, maxBottom,
                completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        PickerTextLayout st = owner;
        for (String text : st.textCache) {
            // Null cache entries are skipped. An empty cache leaves all three holders unchanged.
            if (text != null) {
                Rect bounds = PickerTextLayout.measureText(st.textPaint, text);

                // Holders only ever grow, so their starting values act as a floor. For example,
                // widths 30 and 50 starting from 0 give 50.
                if (bounds.width() > maxWidth.value) {
                    maxWidth.value = bounds.width();
                }
                if (bounds.height() > maxHeight.value) {
                    maxHeight.value = bounds.height();
                }
                // Each maximum is kept on its own, so width, height and bottom may come from
                // different strings.
                if (bounds.bottom > maxBottom.value) {
                    maxBottom.value = bounds.bottom;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
