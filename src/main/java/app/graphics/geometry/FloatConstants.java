/*
 * HALF is 0.5f; ColorValue subtracts it when decoding subnormal half-float channels.
 */
package app.graphics.geometry;

public abstract class FloatConstants {
    public static final float HALF;

    static {
        int zero = FourthScreen.ZERO;
        Float.floatToRawIntBits(1.0F);
        Float.floatToRawIntBits(-1.0F);
        // 1056964608 is the bit pattern of 0.5f
        HALF = Float.intBitsToFloat(1056964608);
    }
}
