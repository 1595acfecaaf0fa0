package app.graphics.geometry;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The companion of {@link ImageBitmapConfig} (its constants are static fields there).
 */
public final class UpdateUserInteractor {
    public UpdateUserInteractor(DefaultConstructorMarker marker) {
    }
}
