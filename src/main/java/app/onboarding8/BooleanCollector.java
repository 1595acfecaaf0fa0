/*
 * Flow collector that forwards each emitted Boolean to onChange after checking that the
 * coroutine's job is still active. A non-Boolean value fails the cast, and null fails the
 * unboxing.
 */
package app.onboarding8;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {

    public final Function1 onChange;

    public BooleanCollector(Function1 function1) {
        this.onChange = function1;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
        boolean booleanValue = ((Boolean) obj).booleanValue();
        this.onChange.invoke(Boolean.valueOf(booleanValue));
        return Unit.INSTANCE;
    }
}
