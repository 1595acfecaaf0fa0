/*
 * Placement callback that puts the captured placeable at (0, 0) through p0_2.a_2.d;
 * AnimatedTransitionNode uses it when isVisible reports false, without animation.
 */
package app.animation.transition;

import H0.p0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class PlaceableOrigin extends Lambda implements Function1 {
    public final p0_2 placeable;

    public PlaceableOrigin(p0_2 argPlaceable) {
        super(1);
        this.placeable = argPlaceable;
    }

    @Override
    public final Object invoke(Object obj) {
        p0_2.a_2 placementScope = (p0_2.a_2) obj;
        p0_2 cachedAlignedPlaceable = placeable;

        p0_2.a_2.d(placementScope, cachedAlignedPlaceable, 0, 0);
        return Unit.INSTANCE;
    }
}
