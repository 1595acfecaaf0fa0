package app.forms;

// Continuation of TextElement.fetchValues
public final class AwaitContinuation extends rj.c_2 {
    public int labelFlags;
    public Object result;
    public final TextElement owner;

    public AwaitContinuation(TextElement textElement, rj.c_2 continuation) {
        super(continuation);
        this.owner = textElement;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so fetchValues continues from its stored state instead
        // of starting over.
        this.labelFlags |= Integer.MIN_VALUE;
        return this.owner.fetchValues(null, this);
    }
}
