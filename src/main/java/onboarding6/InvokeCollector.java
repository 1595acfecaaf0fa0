/*
 * Flow collector that runs its stored action once for each emitted value, after a cancellation
 * check. Each value is cast to Unit, so an emission of any other type throws ClassCastException
 * before the action runs.
 */
package onboarding6;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.Continuation;

public final class InvokeCollector
        implements FlowCollector {
    public final Function0 action;

    public InvokeCollector(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
        Unit unit = (Unit) value;
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
