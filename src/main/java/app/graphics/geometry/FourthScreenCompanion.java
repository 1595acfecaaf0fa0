package app.graphics.geometry;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The companion of {@link FourthScreen} (its constants are static fields there).
 */
public final class FourthScreenCompanion {
    public FourthScreenCompanion(DefaultConstructorMarker marker) {
    }
}
