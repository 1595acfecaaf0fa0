/*
 * Singleton giving the decal tile mode as the int TileModeValues.DECAL, which is 3, or as
 * Shader.TileMode.DECAL, which Android defines from API 31.
 */
package app.graphics.geometry;

import android.graphics.Shader;

public final class DecalTileMode {
    public static final DecalTileMode INSTANCE = new DecalTileMode();

    public final int decalValue() {
        return TileModeValues.DECAL;
    }

    public final Shader.TileMode decalTileMode() {
        return Shader.TileMode.DECAL;
    }
}
