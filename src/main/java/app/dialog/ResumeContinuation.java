/*
 * Continuation that stores the outcome of a resumed call and passes itself back to the owning
 * DataOwner's resume.
 */
package app.dialog;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final DataOwner this$0;
    public DataOwner owner;
    public int state;

    public ResumeContinuation(DataOwner dataOwner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = dataOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the lower bits; for example, state 1 becomes
        // 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.resume(this);
    }
}
