/*
 * Codes 1, 2 and 3 as ONE, TWO and THREE, with valuesEqual comparing two codes by plain int
 * equality.
 */
package app.graphics.geometry;

public abstract class ThreeValues {
    public static final ThirteenthScreen Companion = new ThirteenthScreen(null);
    public static final int ONE;
    public static final int TWO;
    public static final int THREE;

    static {
        ONE = 1;
        TWO = 2;
        THREE = 3;
    }

    public static final boolean valuesEqual(int value, int other) {
        return value == other;
    }
}
