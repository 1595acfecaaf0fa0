/*
 * Comparator over Pair objects whose first element is a BlockExercisePlayer.BlockType, ordering
 * ascending by ordinal and ignoring the second element. Pairs with the same type compare as 0, so
 * a stable sort keeps their original relative order.
 */
package app.exercise.ui;

import java.util.Comparator;

import kotlin.Pair;

import app.exercise3.BlockExercisePlayer;

public final class PhaseOrderComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Orders pairs by the declaration order of their phase.
        return kotlin.comparisons.ComparisonsKt.compareValues(
                ((BlockExercisePlayer.BlockType) ((Pair) a).getFirst()).ordinal(),
                ((BlockExercisePlayer.BlockType) ((Pair) b).getFirst()).ordinal());
    }
}
