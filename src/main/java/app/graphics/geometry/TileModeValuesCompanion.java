package app.graphics.geometry;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The companion of {@link TileModeValues} (its constants are static fields there).
 */
public final class TileModeValuesCompanion {
    public TileModeValuesCompanion(DefaultConstructorMarker marker) {
    }
}
