/*
 * Keeps the suspended state of UserIdEventMapper.map. When resumed, invokeSuspend saves the
 * incoming outcome in result and calls map again with this object, so map can continue from the
 * step recorded in label.
 */
package analytics2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.event.Event;

public final class ChannelFlowContinuation extends ContinuationImpl {
    public Event flowCollector;
    public int label;
    public Object result;
    public final UserIdEventMapper this$0;

    public ChannelFlowContinuation(UserIdEventMapper mapper, ContinuationImpl completion) {
        super(completion);
        this.this$0 = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended method
        this.label |= 0x80000000;
        return this.this$0.map(null, this);
    }
}
