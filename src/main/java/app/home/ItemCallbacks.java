/*
 * Receives updates for single playlist items and applies them to the PlayerViewModel by item
 * position. Each method wraps the new value in a SwitchLambda and passes it to updateItemsById for
 * item.position. Media data is wrapped with the argument 7 and item state with the argument 6.
 */
package app.home;

import app.generation.PlaylistItem;
import app.generation.PlaylistItemState;

import kotlin.Unit;

import app.ui.SwitchLambda;

import exercise.media.ExerciseMediaData;

import player.PlaylistItemListener;

public final class ItemCallbacks implements PlaylistItemListener {
    public final PlayerViewModel viewModel;

    public ItemCallbacks(PlayerViewModel playerViewModel) {
        viewModel = playerViewModel;
    }

    /**
     * @return kotlin.Unit
     */
    public final Unit updateItem(PlaylistItem item, ExerciseMediaData exerciseMediaData) {
        int position = item.position;
        SwitchLambda update = new SwitchLambda(exerciseMediaData, 7);
        int startIndex = PlayerViewModel.START_INDEX;
        // The item's position is what is passed as the id, so an item is matched by its place in
        // the playlist.
        viewModel.updateItemsById(position, update);
        return Unit.INSTANCE;
    }

    public final Unit updateItemState(PlaylistItem item, PlaylistItemState playerState) {
        int position = item.position;
        SwitchLambda update = new SwitchLambda(playerState, 6);
        int startIndex = PlayerViewModel.START_INDEX;
        viewModel.updateItemsById(position, update);
        return Unit.INSTANCE;
    }

}
