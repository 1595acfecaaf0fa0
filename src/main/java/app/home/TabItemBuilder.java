/*
 * A suspend block that turns a list of BlockExercisePlayer blocks into one flat list of
 * PlaylistItem entries, one entry per exercise, in block order. A first pass pairs each exercise
 * with its block and that block's 0-based index, and the per-block lists are then flattened. A
 * second pass numbers the entries from 0 and builds each PlaylistItem from that position, the
 * block index, the exercise, the block's id and type, and the InQueue state. It completes without
 * suspending and returns the new list.
 */
package app.home;

import app.exercise3.BlockExercisePlayer;
import app.exercise3.Exercise;

import app.generation.PlaylistItem;
import app.generation.PlaylistItemState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TabItemBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List sources;
    public final PlayerViewModel viewModel;

    public TabItemBuilder(List list, PlayerViewModel playerViewModel, Continuation continuation) {
        super(2, continuation);
        sources = list;
        viewModel = playerViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TabItemBuilder) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TabItemBuilder(sources, viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Iterable blocks = (Iterable) sources;
        // collectionSizeOrDefault gives the size when the Iterable is a Collection and 10
        // otherwise. It is used only to presize the list.
        ArrayList grouped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(blocks, 10));
        int index = 0;
        int blockIndex = 0;
        // blockIndex counts blocks from 0. If it passes Integer.MAX_VALUE it goes negative, and
        // the run ends through CollectionsKt.throwIndexOverflow() and throw null.
        for (Object item : blocks) {
            int nextBlockIndex = blockIndex + 1;
            if (blockIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            BlockExercisePlayer block = (BlockExercisePlayer) item;
            int playlistIndex = PlayerViewModel.START_INDEX;
            Iterable exercises = (Iterable) block.getExercises();
            ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(exercises, 10));
            for (Exercise exercise : (Iterable<Exercise>) exercises) {
                // Every exercise in a block gets that block's index, so blockIndex counts blocks,
                // not exercises.
                destination.add(new Triple(block, Integer.valueOf(blockIndex), exercise));
            }
            grouped.add(destination);
            blockIndex = nextBlockIndex;
        }
        // For example, block A with exercises a1 and a2 and block B with b1 give (A,0,a1),
        // (A,0,a2), (B,1,b1). Their positions then become 0, 1 and 2, while the block index stays
        // 0, 0 and 1.
        List flattened = CollectionsKt.flatten(grouped);
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(flattened, 10));
        Iterator iterator = flattened.iterator();
        while (true) {
            // position is read before index is advanced, so the first entry gets position 0 and
            // each later entry gets one more than the one before.
            int position = index;
            if (!iterator.hasNext()) {
                return result;
            }
            Object item = iterator.next();
            index = position + 1;
            // A position that overflows to a negative value leaves the loop and ends in CollectionsKt.throwIndexOverflow()
            // and throw null.
            if (position < 0) {
                break;
            }
            Triple triple = (Triple) item;
            BlockExercisePlayer block = (BlockExercisePlayer) triple.getFirst();
            int running = ((Number) triple.getSecond()).intValue();
            Exercise exercise = (Exercise) triple.getThird();
            // Every item is built with null, false and null after the block type, and with
            // PlaylistItemState.InQueue as its state.
            result.add(new PlaylistItem(position, running, exercise, block.getId(), block.getBlockType(), null, false, null, PlaylistItemState.InQueue.INSTANCE));
        }
        CollectionsKt.throwIndexOverflow();
        throw null;
    }
}
