package app.slider;

import app.coroutines.impl.ContinuationBase;
import app.lambda.IntHolder;

public final class ProbeContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final PickerTextLayout owner;

    // Values kept across suspension points
    public PickerTextLayout stateRef;
    public IntHolder firstHolder;
    public IntHolder secondHolder;
    public IntHolder sizeHolder;

    public ProbeContinuation(PickerTextLayout owner,
                             ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.result = resultValue;
        // Sets the sign bit of label to mark a resumption. awaitLayout gets this same frame, so
        // the saved holders carry over.
        this.label |= Integer.MIN_VALUE;
        return PickerTextLayout.awaitLayout(owner, this);
    }
}
