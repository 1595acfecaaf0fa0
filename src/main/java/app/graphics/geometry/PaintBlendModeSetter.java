/*
 * Singleton that maps an int blend mode through ColorUtils.toBlendMode onto a Paint;
 * Paint.setBlendMode requires Android API 29.
 */
package app.graphics.geometry;

import android.graphics.Paint;

public final class PaintBlendModeSetter {
    public static final PaintBlendModeSetter INSTANCE = new PaintBlendModeSetter();

    public final void setBlendMode(Paint paint, int blendMode) {
        paint.setBlendMode(ColorUtils.toBlendMode(blendMode));
    }
}
