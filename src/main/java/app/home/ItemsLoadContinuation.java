package app.home;

import music.MusicSettings;

public final class ItemsLoadContinuation extends rj.c_2 {
    public final PlayerViewModel owner;
    public PlayerViewModel viewModel;
    public MusicSettings source;
    public Object result;
    public int label;

    public ItemsLoadContinuation(PlayerViewModel viewModel1, rj.c_2 continuation) {
        super(continuation);
        owner = viewModel1;
    }

    @Override
    public final Object s(Object obj) {
        // Records the result and sets the sign bit of label, then re-enters the static
        // applyMusicSettings with owner, a null argument and itself.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlayerViewModel.applyMusicSettings(owner, null, this);
    }
}
