/*
 * Flow collector that pops the navigation back stack once for every value emitted, while the
 * collecting coroutine is still active.
 */
package app.consent;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

import androidx.navigation.NavController;

import kotlinx.coroutines.JobKt;

import kotlin.Unit;

public final class ConsentCollector implements FlowCollector {
    public final NavController router;

    public ConsentCollector(NavController router) {
        this.router = router;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        JobKt.ensureActive(completion.getContext());
        ((Boolean) value).getClass();
        // The value must be a non-null Boolean, but its value is ignored; true and false both
        // navigate back.
        this.router.popBackStack();
        return Unit.INSTANCE;
    }
}
