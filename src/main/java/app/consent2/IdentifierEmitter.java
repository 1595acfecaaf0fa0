/*
 * Flow collector that wraps each emitted User in a TitleStateUpdate and applies it through the
 * captured transaction.
 */
package app.consent2;

import app.mvi.StateViewModel;
import app.onboarding11.User;
import app.ui6.ImageUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class IdentifierEmitter implements FlowCollector {
    public final StateViewModel.Transaction $this_modify;

    public IdentifierEmitter(StateViewModel.Transaction transaction) {
        this.$this_modify = transaction;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ImageUtils.ensureActive(continuation.getContext());
        // The value is cast to User, so anything else throws ClassCastException before modify
        // runs.
        this.$this_modify.modify(new TitleStateUpdate((User) obj));
        return Unit.INSTANCE;
    }
}
