package app.graphics.geometry;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The companion of {@link TileModeConstants} (its constants are static fields there).
 */
public final class TileModeConstantsCompanion {
    public TileModeConstantsCompanion(DefaultConstructorMarker marker) {
    }
}
