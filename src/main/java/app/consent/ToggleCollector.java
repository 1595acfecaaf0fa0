/*
 * Flow collector that, for each emitted value, checks that the collecting coroutine is still
 * active and then pops one entry off the router's back stack.
 */
package app.consent;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

import androidx.navigation.NavController;

import kotlinx.coroutines.JobKt;

import kotlin.Unit;

public final class ToggleCollector implements FlowCollector {
    public final NavController router;

    public ToggleCollector(NavController router) {
        this.router = router;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        // Throws CancellationException if the job was cancelled, so no navigation happens after
        // cancellation.
        JobKt.ensureActive(completion.getContext());
        ((Boolean) value).getClass();
        this.router.popBackStack();
        return Unit.INSTANCE;
    }
}
