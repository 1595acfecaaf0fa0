/*
 * Flow collector that turns each emitted Boolean into one EnabledStateUpdate and applies it
 * through the captured transaction.
 */
package app.consent2;

import app.mvi.StateViewModel;
import app.ui6.ImageUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class FlagEmitter implements FlowCollector {
    public final StateViewModel.Transaction $this_modify;

    public FlagEmitter(StateViewModel.Transaction transaction) {
        this.$this_modify = transaction;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ImageUtils.ensureActive(continuation.getContext());
        // A null or non-Boolean value throws here, before the state is touched.
        boolean flag = ((Boolean) obj).booleanValue();
        this.$this_modify.modify(new EnabledStateUpdate(flag));
        return Unit.INSTANCE;
    }
}
