/*
 * Holds the progress of a suspended PlayerViewModel.applyConfig call, with slots for the view
 * model and a MusicSettings source. On resume it stores the result, sets the top bit of label and
 * calls applyConfig again with null and itself.
 */
package app.home;

import app.workout.music.MusicSettings;

public final class ItemsLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PlayerViewModel owner;
    public PlayerViewModel viewModel;
    public MusicSettings source;
    public Object result;
    public int label;

    public ItemsLoadContinuation(PlayerViewModel viewModel1, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        owner = viewModel1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.applyConfig(null, this);
    }
}
