/*
 * Integer codes 1 and 2 as ONE and TWO, plus valuesEqual, which compares two codes by plain int
 * equality.
 */
package app.graphics.geometry;

public abstract class BlendModeConstants {
    public static final BlendModeConstantsCompanion Companion = new BlendModeConstantsCompanion(null);

    public static final int ONE;

    public static final int TWO;

    static {
        ONE = 1;
        TWO = 2;
    }

    public static final boolean valuesEqual(int value, int other) {
        return value == other;
    }
}
