/*
 * Two float pivots packed into one long: pivotX reads the high 32 bits and pivotY the low 32 bits
 * as float bit patterns. equals and hashCode compare only the packed long.
 */
package app.graphics.geometry;

public final class TransformOrigin {
    public final long packedValue;

    public static final TransformOriginCompanion Companion = new TransformOriginCompanion(null);

    /**
     * Built by ColorUtils.packOrigin with both pivots at 0.5f.
     */
    public static final long CENTER = ColorUtils.packOrigin(0.5F, 0.5F);

    public TransformOrigin(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean valuesEqual(long value, long other) {
        return value == other;
    }

    public static final float pivotX(long packedValue) {
        // Casting to int after the shift keeps exactly bits 32 to 63, so the sign extension from
        // >> has no effect. For example, 0x3F0000003F000000 yields 0.5f for both pivots.
        return Float.intBitsToFloat((int) (packedValue >> 32));
    }

    public static final float pivotY(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue & 4294967295L));
    }

    /**
     * Prints the raw long, not the decoded pivots.
     */
    public static String toTransformOriginString(long packedValue) {
        return "TransformOrigin(packedValue=" + packedValue + ')';
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal;
        if (other instanceof TransformOrigin) {
            long otherValue = ((TransformOrigin) other).packedValue;
            if (this.packedValue == otherValue) {
                equal = true;
                return equal;
            }
        }

        equal = false;
        return equal;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return toTransformOriginString(this.packedValue);
    }

}
