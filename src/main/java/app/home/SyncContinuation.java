/*
 * Holds the progress of a suspended PlayerViewModel.playNextSegment call, with a view model slot
 * and a long timestamp. On resume it stores the result, sets the top bit of label and calls
 * playNextSegment again with null and itself.
 */
package app.home;

public final class SyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PlayerViewModel owner;
    public PlayerViewModel viewModel;
    public long timestamp;
    public Object result;
    public int label;

    public SyncContinuation(PlayerViewModel viewModel1, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        owner = viewModel1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        int i = PlayerViewModel.START_INDEX;
        return owner.playNextSegment(null, this);
    }
}
