package app.home;

import java.util.List;

import app.player.PlayerUiState;

public final class ReloadContinuation extends rj.c_2 {
    public final PlayerViewModel owner;
    public PlayerViewModel viewModel;
    public PlayerUiState source;
    public List items;
    public int flags;
    public Object input;
    public Object result;

    public ReloadContinuation(PlayerViewModel playerViewModel, rj.c_2 continuation) {
        super(continuation);
        owner = playerViewModel;
    }

    @Override
    public final Object s(Object obj) {
        // Records the result and sets the sign bit of flags, then re-enters the static
        // updatePlaylist with owner, three null arguments and itself.
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return PlayerViewModel.updatePlaylist(owner, null, null, null, this);
    }
}
