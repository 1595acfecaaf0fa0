/*
 * Holds the progress of a suspended PlayerViewModel.advanceToNext call. On resume it stores the
 * result in input, sets the top bit of label and calls advanceToNext again with itself.
 */
package app.home;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PlayerViewModel owner;
    public PlayerViewModel viewModel;
    public int label;
    public Object input;

    public ResumeContinuation(PlayerViewModel playerViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        owner = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        int i = PlayerViewModel.START_INDEX;
        return owner.advanceToNext(this);
    }
}
