/*
 * Continuation for CyvoFenViewModel.observeState. Its s method saves the resumed result, sets the
 * top bit of label, and calls observeState again with the owner fixed at construction and this
 * continuation.
 */
package app.cyvofen.ui;

public final class ScreenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{

    public final CyvoFenViewModel owner;

    public Object result;

    public int label;

    public CyvoFenViewModel ownerRef;

    public ScreenContinuation(CyvoFenViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion)
    {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result)
    {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CyvoFenViewModel.observeState(owner, this);
    }
}
