package app.home;

import app.generation.PlaylistItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine block that adds one captured PlaylistItem through the view model's playlistManager.
 */
public final class ItemAddEffect extends rj.i_2 implements Function2 {
    public final PlayerViewModel viewModel;
    public final PlaylistItem item;

    public ItemAddEffect(PlayerViewModel playerViewModel, PlaylistItem playlistItem, pj.a_2 continuation) {
        super(2, continuation);
        viewModel = playerViewModel;
        item = playlistItem;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((ItemAddEffect) p((Oj.E_2) obj, (pj.a_2) obj2)).s(Unit.INSTANCE);
    }

    @Override
    public final pj.a_2 p(Object obj, pj.a_2 continuation) {
        return new ItemAddEffect(viewModel, item, continuation);
    }

    @Override
    public final Object s(Object obj) {
        qj.a_2 coroutineState = qj.a_2.COROUTINE_SUSPENDED;
        lj.t_2.b(obj);
        // Every run passes the same captured item. The argument to p is ignored, so running the
        // block again repeats the same addItem call.
        viewModel.playlistManager.addItem(item);
        return Unit.INSTANCE;
    }

}
