/*
 * Placement callback that puts the measured child at the sum of two packed offsets and attaches
 * the layer block built in AnimatedTransitionNode.i. It runs when the placement scope invokes it,
 * after measurement has fixed both offsets.
 */
package app.animation.transition;

import H0.p0_2;

import app.ui6.R3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class OffsetPlacement extends Lambda implements Function1 {
    public final p0_2 placeable;
    public final long origin;
    public final long size;
    public final C.l layerBlock;

    public OffsetPlacement(p0_2 argPlaceable, long argOrigin, long argSize, C.l argLayerBlock) {
        super(1);
        this.placeable = argPlaceable;
        this.origin = argOrigin;
        this.size = argSize;
        this.layerBlock = argLayerBlock;
    }

    @Override
    public final Object invoke(Object obj) {
        p0_2.a_2 placementScope = (p0_2.a_2) obj;
        f1.m_2 offsetCompanion = f1.n_2.b;

        long origin = this.origin;
        long size = this.size;
        C.l block = layerBlock;
        p0_2 cachedAlignedPlaceable = placeable;

        // Sum both packed offsets component-wise
        long counterPosition = R3_2.a((int) (origin >> 32) + (int) (size >> 32), (int) (origin & 0xFFFFFFFFL) + (int) (size & 0xFFFFFFFFL));

        p0_2.a_2.a(placementScope, cachedAlignedPlaceable);

        // The summed position is combined with the placeable's w_3 through f1.n_2.d, then passed
        // to t0 with 0.0f and the layer block.
        cachedAlignedPlaceable.t0(f1.n_2.d(counterPosition, cachedAlignedPlaceable.w_3), 0.0f, block);
        return Unit.INSTANCE;
    }
}
