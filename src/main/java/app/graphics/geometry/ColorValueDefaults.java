/*
 * DEFAULT_COLOR copies ColorValue.BLACK, the packed long, when this class initializes.
 */
package app.graphics.geometry;

public abstract class ColorValueDefaults {
    public static final long DEFAULT_COLOR;

    static {
        DEFAULT_COLOR = ColorValue.BLACK;
    }
}
