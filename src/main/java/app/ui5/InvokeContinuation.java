/*
 * Resumption state for VideoViewModel.invokeWithCallback. The owning view model is fixed at
 * construction, and invokeSuspend saves the resumed result, sets the top bit of label and
 * re-enters invokeWithCallback on owner with this object and a null first argument.
 */
package app.ui5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class InvokeContinuation extends ContinuationImpl {
    public /* synthetic */ Object result;
    public /* synthetic */ Function1 callback;
    public int label;
    public final /* synthetic */ VideoViewModel owner;

    public InvokeContinuation(VideoViewModel videoViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = videoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeWithCallback(null, this);
    }
}
