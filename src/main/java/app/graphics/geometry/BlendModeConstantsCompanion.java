package app.graphics.geometry;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The companion of {@link BlendModeConstants} (its constants are static fields there).
 */
public final class BlendModeConstantsCompanion {
    public BlendModeConstantsCompanion(DefaultConstructorMarker marker) {
    }
}
