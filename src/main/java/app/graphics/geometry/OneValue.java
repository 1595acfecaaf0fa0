/*
 * Holds ONE, set to 1, and a OneValueCompanion created at class initialization.
 */
package app.graphics.geometry;

public abstract class OneValue {
    public static final OneValueCompanion Companion = new OneValueCompanion(null);

    public static final int ONE;

    static {
        ONE = 1;
    }
}
