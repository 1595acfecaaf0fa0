/*
 * Tile mode codes, with 0 as clamp and 1 to 3 as repeated, mirror and decal; nameOf renders a code
 * as text.
 */
package app.graphics.geometry;

public abstract class TileModeValues {
    public static final TileModeValuesCompanion Companion = new TileModeValuesCompanion(null);

    public static final int REPEATED;
    public static final int MIRROR;
    public static final int DECAL;

    static {
        REPEATED = 1;
        MIRROR = 2;
        DECAL = 3;
    }

    public static final boolean valuesEqual(int value, int other) {
        return value == other;
    }

    /**
     * Tests each code in turn: 2 gives Mirror, 0 gives Clamp, and 9 gives Unknown.
     */
    public static String nameOf(int value) {
        return valuesEqual(value, 0) ? "Clamp"
                : valuesEqual(value, REPEATED) ? "Repeated"
                : valuesEqual(value, MIRROR) ? "Mirror"
                : valuesEqual(value, DECAL) ? "Decal" : "Unknown";
    }
}
