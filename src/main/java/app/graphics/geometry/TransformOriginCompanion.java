package app.graphics.geometry;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The companion of {@link TransformOrigin} (its constants are static fields there).
 */
public final class TransformOriginCompanion {
    public TransformOriginCompanion(DefaultConstructorMarker marker) {
    }
}
