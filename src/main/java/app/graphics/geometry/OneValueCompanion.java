package app.graphics.geometry;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The companion of {@link OneValue} (its constants are static fields there).
 */
public final class OneValueCompanion {
    public OneValueCompanion(DefaultConstructorMarker marker) {
    }
}
