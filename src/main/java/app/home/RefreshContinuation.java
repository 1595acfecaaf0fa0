/*
 * Holds the progress of a suspended PlayerViewModel.stopAndFinish call. On resume it stores the
 * result in input, sets the top bit of label and calls stopAndFinish again with itself.
 */
package app.home;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PlayerViewModel owner;
    public int label;
    public Object input;
    public PlayerViewModel viewModel;

    public RefreshContinuation(PlayerViewModel playerViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        owner = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.stopAndFinish(this);
    }
}
