/*
 * Keeps the suspended state of UserIdFlowMapper.emit. On resumption, invokeSuspend records the
 * outcome in value and re-enters emit with this object, which carries the step reached in label.
 */
package analytics2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends ContinuationImpl {
    public int label;
    public final UserIdFlowMapper this$0;
    public Object value;

    public FlowCollectContinuation(UserIdFlowMapper mapper, Continuation completion) {
        super(completion);
        this.this$0 = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Marks the call as a resumption of the suspended method
        this.label |= 0x80000000;
        return this.this$0.emit(null, this);
    }
}
