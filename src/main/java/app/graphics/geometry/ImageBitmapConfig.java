/*
 * Int-valued bitmap configuration wrapper. value is the raw code, equals and hashCode use only
 * that code, and toString turns it into a name.
 */
package app.graphics.geometry;

public final class ImageBitmapConfig {
    public final int value;
    public static final UpdateUserInteractor Companion = new UpdateUserInteractor(null);

    /**
     * Codes 1 to 4. Code 0 has no constant here, but toString still names it Argb8888.
     */
    public static final int Alpha8;
    public static final int Rgb565;
    public static final int F16;
    public static final int Gpu;

    static {
        Alpha8 = 1;
        Rgb565 = 2;
        F16 = 3;
        Gpu = 4;
    }

    public ImageBitmapConfig(int value) {
        this.value = value;
    }

    /**
     * Plain int equality, the helper toString uses for each comparison.
     */
    public static final boolean valuesEqual(int val, int other) {
        return val == other;
    }

    @Override
    public final boolean equals(Object other) {
        boolean isConfig = other instanceof ImageBitmapConfig;
        boolean equal = false;
        if (isConfig) {
            int otherValue = ((ImageBitmapConfig) other).value;
            if (this.value == otherValue) {
                equal = true;
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        // Checks 0, then Alpha8, Rgb565, F16 and Gpu in order: value 3 gives F16, and value 7,
        // which matches none of them, gives Unknown.
        int val = this.value;
        String result;
        if (valuesEqual(val, 0)) {
            result = "Argb8888";
        } else if (valuesEqual(val, Alpha8)) {
            result = "Alpha8";
        } else if (valuesEqual(val, Rgb565)) {
            result = "Rgb565";
        } else if (valuesEqual(val, F16)) {
            result = "F16";
        } else {
            result = valuesEqual(val, Gpu) ? "Gpu" : "Unknown";
        }
        return result;
    }
}
