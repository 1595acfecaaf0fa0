/*
 * Stores the suspension state for PickerTextLayout.Companion.awaitLayout, including the owner and
 * three IntRef holders kept between suspension points. On resumption it records the result, sets
 * the sign bit of label and calls awaitLayout again with itself.
 */
package app.slider;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref.IntRef;

public final class ProbeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PickerTextLayout owner;

    // Values kept across suspension points
    public PickerTextLayout stateRef;
    public IntRef firstHolder;
    public IntRef secondHolder;
    public IntRef sizeHolder;

    public ProbeContinuation(PickerTextLayout owner,
                             Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.result = resultValue;
        this.label |= Integer.MIN_VALUE;
        return PickerTextLayout.Companion.awaitLayout(owner, this);
    }
}
