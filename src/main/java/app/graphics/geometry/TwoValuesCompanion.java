package app.graphics.geometry;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The companion of {@link TwoValues} (its constants are static fields there).
 */
public final class TwoValuesCompanion {
    public TwoValuesCompanion(DefaultConstructorMarker marker) {
    }
}
