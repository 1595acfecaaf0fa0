/*
 * Holds an immutable float width and height, with field-by-field equality, a hash built from both
 * fields and a "WxH" text form.
 */
package geometry;

public class Size2 {

    public final float width;
    public final float height;

    public Size2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Fields are compared with ==, so a NaN field makes a size unequal to a separate copy of
     * itself, and 0.0 counts as equal to -0.0.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        } else {
            if (other instanceof Size2) {
                other = (Size2)other;
                if (width == ((Size2)other).width && height == ((Size2)other).height) {
                    result = true;
                }

                return result;
            }
        }

        return result;
    }

    /**
     * XOR of the two raw bit patterns, so 2x3 and 3x2 get the same hash.
     */
    @Override
    public final int hashCode() {
        return Float.floatToIntBits(width) ^ Float.floatToIntBits(height);
    }

    /**
     * Width 2 and height 3 give "2.0x3.0".
     */
    @Override
    public final String toString() {
        return width + "x" + height;
    }
}
