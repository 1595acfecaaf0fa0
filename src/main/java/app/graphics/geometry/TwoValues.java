/*
 * Codes 1 and 2 as ONE and TWO, with valuesEqual comparing two codes by plain int equality.
 */
package app.graphics.geometry;

public abstract class TwoValues {
    public static final TwoValuesCompanion Companion = new TwoValuesCompanion(null);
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
