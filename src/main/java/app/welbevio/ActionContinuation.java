/*
 * Holds the suspended state of a StateEmitter.emit call, storing the resume result and flagging
 * the label so that emit continues from where it stopped.
 */
package app.welbevio;

public final class ActionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final StateEmitter this$0;

    public ActionContinuation(StateEmitter stateEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = stateEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed for the state machine
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
