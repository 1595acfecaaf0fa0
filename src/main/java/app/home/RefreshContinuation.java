package app.home;

public final class RefreshContinuation extends rj.c_2 {
    public final PlayerViewModel owner;
    public int label;
    public Object input;
    public PlayerViewModel viewModel;

    public RefreshContinuation(PlayerViewModel playerViewModel, rj.c_2 continuation) {
        super(continuation);
        owner = playerViewModel;
    }

    @Override
    public final Object s(Object obj) {
        // Records the resumed value and sets the sign bit of label, then re-enters the static
        // emitFinished with owner and itself.
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return PlayerViewModel.emitFinished(owner, this);
    }
}
