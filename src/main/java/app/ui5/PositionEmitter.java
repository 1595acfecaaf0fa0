/*
 * For each numeric value collected, wraps it as a long in a DashedStrokeDrawer with second
 * argument 1 and applies that to the held transaction through modify.
 */
package app.ui5;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import app.ui.DashedStrokeDrawer;
import app.mvi.StateViewModel;
import app.ui6.ImageUtils;
import kotlin.Unit;

public final class PositionEmitter implements FlowCollector {
    public final /* synthetic */ StateViewModel.Transaction callback;

    public PositionEmitter(StateViewModel.Transaction transaction) {
        this.callback = transaction;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ImageUtils.ensureActive(continuation.getContext());
        // Any Number is accepted; longValue truncates fractional values, and a value that is not a
        // Number throws ClassCastException.
        long longValue = ((Number) obj).longValue();
        DashedStrokeDrawer drawer = new DashedStrokeDrawer(longValue, 1);
        this.callback.modify(drawer);
        return Unit.INSTANCE;
    }
}
