package app.home;

import app.exercise3.BlockExercisePlayer;
import app.exercise3.Exercise;

import app.generation.PlaylistItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Builds one PlaylistItem per exercise across all blocks in sources, keeping block order and
 * exercise order.
 */
public final class TabItemBuilder extends rj.i_2 implements Function2 {
    public final List sources;
    public final PlayerViewModel viewModel;

    public TabItemBuilder(List list, PlayerViewModel playerViewModel, pj.a_2 continuation) {
        super(2, continuation);
        sources = list;
        viewModel = playerViewModel;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((TabItemBuilder) p((Oj.E_2) obj, (pj.a_2) obj2)).s(Unit.INSTANCE);
    }

    @Override
    public final pj.a_2 p(Object obj, pj.a_2 continuation) {
        return new TabItemBuilder(sources, viewModel, continuation);
    }

    @Override
    public final Object s(Object obj) {
        qj.a_2 coroutineState = qj.a_2.COROUTINE_SUSPENDED;
        lj.t_2.b(obj);
        Iterable blocks = (Iterable) sources;
        ArrayList grouped = new ArrayList<>(mj.z_2.n(blocks, 10));
        int index = 0;
        int blockIndex = 0;
        // blockIndex counts blocks from 0. If it passes Integer.MAX_VALUE it goes negative, and
        // the run ends through mj.y_2.m() and throw null.
        for (Object item : blocks) {
            int nextBlockIndex = blockIndex + 1;
            if (blockIndex < 0) {
                mj.y_2.m();
                throw null;
            }
            BlockExercisePlayer block = (BlockExercisePlayer) item;
            int playlistIndex = PlayerViewModel.START_INDEX;
            Iterable exercises = (Iterable) block.exercises;
            ArrayList destination = new ArrayList<>(mj.z_2.n(exercises, 10));
            for (Exercise exercise : (Iterable<Exercise>) exercises) {
                // Each exercise is paired with its block and that block's index, and read back
                // below in the same order.
                destination.add(new lj.w_2(block, Integer.valueOf(blockIndex), exercise));
            }
            grouped.add(destination);
            blockIndex = nextBlockIndex;
        }
        ArrayList flattened = mj.z_2.o(grouped);
        ArrayList result = new ArrayList<>(mj.z_2.n(flattened, 10));
        Iterator iterator = flattened.iterator();
        while (true) {
            // position counts over all exercises from 0 and does not restart per block. For blocks
            // of 2 and 3 exercises it gives positions 0 to 4 with block indices 0,0,1,1,1.
            int position = index;
            if (!iterator.hasNext()) {
                // An empty sources list, or blocks with no exercises, returns an empty list.
                return result;
            }
            Object item = iterator.next();
            index = position + 1;
            // A position that overflows to a negative value leaves the loop and ends in mj.y_2.m()
            // and throw null.
            if (position < 0) {
                break;
            }
            lj.w_2 triple = (lj.w_2) item;
            BlockExercisePlayer block = (BlockExercisePlayer) triple.d;
            int running = ((Number) triple.e).intValue();
            Exercise exercise = (Exercise) triple.i;
            result.add(new PlaylistItem(position, running, exercise, block.blockId, block.blockType, null, false, null, null, 480, null));
        }
        mj.y_2.m();
        throw null;
    }
}
