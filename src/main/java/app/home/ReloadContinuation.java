/*
 * Holds the progress of a suspended PlayerViewModel.applyMediaItems call, with slots for the view
 * model, a PlayerUiState and an item list. On resume it stores the result, sets the top bit of
 * flags and calls applyMediaItems again with three nulls and itself.
 */
package app.home;

import java.util.List;

import app.player.PlayerUiState;

public final class ReloadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PlayerViewModel owner;
    public PlayerViewModel viewModel;
    public PlayerUiState source;
    public List items;
    public int flags;
    public Object input;
    public Object result;

    public ReloadContinuation(PlayerViewModel playerViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        owner = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return owner.applyMediaItems(null, null, null, this);
    }
}
