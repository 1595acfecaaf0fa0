package app.graphics.geometry;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The companion of {@link EmptyStateJob} (its constants are static fields there).
 */
public final class EmptyStateJobCompanion {
    public EmptyStateJobCompanion(DefaultConstructorMarker marker) {
    }
}
