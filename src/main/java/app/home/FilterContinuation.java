/*
 * Holds the progress of a suspended PlayerViewModel.select call, with slots for an item, the view
 * model and a forced flag. On resume it stores the result, sets the top bit of flags and calls
 * select again with null, false and itself.
 */
package app.home;

import app.generation.PlaylistItem;

public final class FilterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PlayerViewModel owner;
    public PlaylistItem item;
    public PlayerViewModel viewModel;
    public boolean forced;
    public int state;
    public Object result;
    public int flags;

    public FilterContinuation(PlayerViewModel playerViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        owner = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        flags |= Integer.MIN_VALUE;
        int i = PlayerViewModel.START_INDEX;
        return owner.select(null, false, this);
    }
}
