/*
 * Keeps the resume state of a TextElement.fetchValues call and, when resumed, calls that method
 * again with itself as the continuation.
 */
package app.forms;

// Continuation of TextElement.fetchValues
public final class AwaitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int labelFlags;
    public Object result;
    public final TextElement owner;

    public AwaitContinuation(TextElement textElement, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.owner = textElement;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The outcome is stored before re-entry, so it is already on this object when fetchValues
        // runs again with a null first argument and the sign bit set in labelFlags.
        this.result = obj;
        this.labelFlags |= Integer.MIN_VALUE;
        return this.owner.fetchValues(null, this);
    }
}
