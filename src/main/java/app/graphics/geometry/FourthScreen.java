/*
 * Abstract Comparable base whose static block sets ZERO to 0 and creates a FourthScreenCompanion.
 */
package app.graphics.geometry;

public abstract class FourthScreen implements Comparable {
    public static final int ZERO;

    static {
        ZERO = 0;
        new FourthScreenCompanion(null);
    }

    public FourthScreen() {
    }
}
