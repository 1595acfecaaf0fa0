/*
 * Holds ONE, set to 1, and a companion created at class initialization.
 */
package app.graphics.geometry;

public abstract class TileModeConstants {
    public static final TileModeConstantsCompanion Companion = new TileModeConstantsCompanion(null);

    public static final int ONE;

    static {
        ONE = 1;
    }
}
