/*
 * A suspend block that, when run in a CoroutineScope, passes its stored PlaylistItem to the view
 * model's playlistManager.load and completes without suspending. invoke builds a copy through
 * create that holds the same view model and item, then runs it. The scope argument is not read.
 */
package app.home;

import app.generation.PlaylistItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemAddEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerViewModel viewModel;
    public final PlaylistItem item;

    public ItemAddEffect(PlayerViewModel playerViewModel, PlaylistItem playlistItem, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        viewModel = playerViewModel;
        item = playlistItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ItemAddEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ItemAddEffect(viewModel, item, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the block was resumed with a failed Result, and load is not
        // called in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        viewModel.playlistManager.load(item);
        return Unit.INSTANCE;
    }

}
