package app.graphics.geometry;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The companion of {@link ThreeValues} (its constants are static fields there).
 */
public final class ThirteenthScreen {
    public ThirteenthScreen(DefaultConstructorMarker marker) {
    }
}
