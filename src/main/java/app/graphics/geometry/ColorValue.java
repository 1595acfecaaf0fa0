/*
 * Packs a color into one long and decodes it. The low six bits index s0.g_2.u. When they are zero,
 * alpha, red, green and blue are 8-bit fields from the top byte down; otherwise red, green and
 * blue are half floats at bits 48, 32 and 16, and alpha is 10 bits at bit 6. The getters,
 * withAlpha and toColorString read this layout, and convertColor reuses a connector cached per
 * pair of ids.
 */
package app.graphics.geometry;

import app.ui6.z5_2;

public final class ColorValue {
    /**
     * Raw layout; equals and hashCode look only at this long.
     */
    public final long packedValue;
    public static final ColorValueCompanion Companion = new ColorValueCompanion(null);

    public static final long BLACK = ColorUtils.packArgb(4278190080L);

    static {
        ColorUtils.packArgb(4282664004L);
    }

    public static final long GRAY = ColorUtils.packArgb(4287137928L);

    public static final long LIGHT_GRAY = ColorUtils.packArgb(4291611852L);

    public static final long WHITE = ColorUtils.packArgb(4294967295L);

    public static final long RED = ColorUtils.packArgb(4294901760L);

    public static final long GREEN = ColorUtils.packArgb(4278255360L);

    public static final long BLUE = ColorUtils.packArgb(4278190335L);

    static {
        ColorUtils.packArgb(4294967040L);
        ColorUtils.packArgb(4278255615L);
        ColorUtils.packArgb(4294902015L);
    }

    /**
     * Assigned in the last static block. Static initializers run top to bottom, so TRANSPARENT and
     * ZERO_SRGB are filled after every constant above.
     */
    public static final long TRANSPARENT;


    public static final long ZERO_SRGB;

    public ColorValue(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Returns the alpha component of this color, within the range of 0.0f (fully
     * transparent) to 1.0f (fully opaque).
     */
    public static final float getAlpha(long color) {
        lj.E_2.a_2 companion = lj.E_2.e;
        float alpha;
        // Zero low bits select the 8-bit layout, with alpha in bits 56 to 63 divided by 255;
        // otherwise alpha is bits 6 to 15 divided by 1023. Each field passes through z5_2.f first.
        if ((0x3FL & color) == 0L) {
            alpha = (float) z5_2.f(color >>> 56 & 255L) / 255.0F;
        } else {
            alpha = (float) z5_2.f(color >>> 6 & 1023L) / 1023.0F;
        }

        return alpha;
    }

    /**
     * Returns the red component of this color.
     */
    public static final float getRed(long color) {
        lj.E_2.a_2 companion = lj.E_2.e;
        float red;
        // The 8-bit layout keeps red in bits 48 to 55; the other layout decodes bits 48 to 63 from
        // half to float by hand.
        if ((0x3FL & color) == 0L) {
            red = (float) z5_2.f(color >>> 48 & 255L) / 255.0F;
        } else {
            // 16-bit half float: sign, 5-bit exponent, 10-bit mantissa
            short half = (short) (int) (color >>> 48 & 65535L);
            int sign = 0x8000 & half;
            int exponent = (0xffff & half) >>> 10 & 0x1f;
            int mantissa = half & 0x3ff;
            int outMantissa;
            // Exponent 0 with a nonzero mantissa is a subnormal half. Adding the mantissa to the
            // bits of 0.5f gives 0.5 + mantissa times 2^-24, and subtracting HALF leaves mantissa
            // times 2^-24, so mantissa 1 gives about 5.96e-8. The sign is then applied by
            // negating.
            if (exponent == 0) {
                if (mantissa != 0) {
                    red = Float.intBitsToFloat(mantissa + 1056964608) - FloatConstants.HALF;
                    if (sign == 0) {
                        return red;
                    }
                    return -red;
                }
                // When exponent and mantissa are both zero, the bits hold only the sign, giving
                // +0.0f or -0.0f.
                exponent = 0;
                outMantissa = 0;
            } else {
                outMantissa = mantissa << 13;
                // Half exponent 31 is infinity or NaN. A float uses 255 for that case, and
                // 0x400000 sets the top mantissa bit of a NaN result.
                if (exponent == 31) {
                    exponent = 255;
                    if (outMantissa != 0) {
                        outMantissa |= 0x400000;
                    }
                } else {
                    // Rebias from the half's 15 to the float's 127: half 0x3C00 has exponent 15
                    // and mantissa 0, so this gives 127, and 127 << 23 is 0x3F800000, which is
                    // 1.0f.
                    exponent += 112;
                }
            }
            // sign << 16 moves bit 15 to bit 31, and mantissa << 13 widens 10 bits to 23.
            red = Float.intBitsToFloat(exponent << 23 | sign << 16 | outMantissa);
        }
        return red;
    }

    /**
     * Returns the green component of this color.
     */
    public static final float getGreen(long color) {
        lj.E_2.a_2 companion = lj.E_2.e;
        float green;
        // Same steps as getRed, reading bits 40 to 47 in the 8-bit layout or the half float in
        // bits 32 to 47.
        if ((0x3FL & color) == 0L) {
            green = (float) z5_2.f(color >>> 40 & 255L) / 255.0F;
        } else {
            // 16-bit half float: sign, 5-bit exponent, 10-bit mantissa
            short half = (short) (int) (color >>> 32 & 65535L);
            int sign = 0x8000 & half;
            int exponent = (0xffff & half) >>> 10 & 0x1f;
            int mantissa = half & 0x3ff;
            int outMantissa;
            if (exponent == 0) {
                if (mantissa != 0) {
                    green = Float.intBitsToFloat(mantissa + 1056964608) - FloatConstants.HALF;
                    if (sign == 0) {
                        return green;
                    }
                    return -green;
                }
                exponent = 0;
                outMantissa = 0;
            } else {
                outMantissa = mantissa << 13;
                if (exponent == 31) {
                    exponent = 255;
                    if (outMantissa != 0) {
                        outMantissa |= 0x400000;
                    }
                } else {
                    exponent += 112;
                }
            }
            green = Float.intBitsToFloat(exponent << 23 | sign << 16 | outMantissa);
        }
        return green;
    }

    /**
     * Returns the blue component of this color.
     */
    public static final float getBlue(long color) {
        lj.E_2.a_2 companion = lj.E_2.e;
        float blue;
        // Same steps as getRed, reading bits 32 to 39 in the 8-bit layout or the half float in
        // bits 16 to 31.
        if ((0x3FL & color) == 0L) {
            blue = (float) z5_2.f(color >>> 32 & 255L) / 255.0F;
        } else {
            // 16-bit half float: sign, 5-bit exponent, 10-bit mantissa
            short half = (short) (int) (color >>> 16 & 65535L);
            int sign = 0x8000 & half;
            int exponent = (0xffff & half) >>> 10 & 0x1f;
            int mantissa = half & 0x3ff;
            int outMantissa;
            if (exponent == 0) {
                if (mantissa != 0) {
                    blue = Float.intBitsToFloat(mantissa + 1056964608) - FloatConstants.HALF;
                    if (sign == 0) {
                        return blue;
                    }
                    return -blue;
                }
                exponent = 0;
                outMantissa = 0;
            } else {
                outMantissa = mantissa << 13;
                if (exponent == 31) {
                    exponent = 255;
                    if (outMantissa != 0) {
                        outMantissa |= 0x400000;
                    }
                } else {
                    exponent += 112;
                }
            }
            blue = Float.intBitsToFloat(exponent << 23 | sign << 16 | outMantissa);
        }
        return blue;
    }


    public static final s0.e_2 getColorSpace(long color) {
        float[] ignored = s0.g_2.a;
        lj.E_2.a_2 companion = lj.E_2.e;
        // The low six bits, 0 to 63, index s0.g_2.u directly.
        int index = (int) (color & 63L);
        return s0.g_2.u[index];
    }

    public static final long convertColor(long color, s0.e_2 destination) {
        s0.e_2 source = ColorValue.getColorSpace(color);
        int sourceId = source.c;
        int destinationId = destination.c;
        s0.i_2 connector;
        // OR-ing the ids gives a negative number when either id is negative; such pairs build a
        // fresh connector on every call and never touch the cache.
        if ((sourceId | destinationId) < 0) {
            connector = s0.f_2.d(source, destination, 0);
        } else {
            // connectors are cached by the pair of color space ids
            w.B_2 cache = s0.j_2.a;
            // Source fills the low six bits and destination sits above them: source 0 with
            // destination 5 gives key 320, and ids 0 to 63 give each pair its own key. On a miss
            // the new connector is stored with cache.i.
            int key = sourceId | destinationId << 6;
            Object cached = cache.c(key);
            if (cached == null) {
                cached = s0.f_2.d(source, destination, 0);
                cache.i(key, cached);
            }
            connector = (s0.i_2) cached;
        }
        return connector.a(color);
    }

    /**
     * Returns a copy of the specified color with the specified [alpha] component.
     */
    public static long withAlpha(long color, float alpha) {
        // Decodes red, green, blue and the color space, then repacks them with the new alpha
        // through ColorUtils.packColor.
        return ColorUtils.packColor(ColorValue.getRed(color), ColorValue.getGreen(color), ColorValue.getBlue(color), alpha, ColorValue.getColorSpace(color));
    }

    /**
     * Compares raw longs, so one color stored in two different spaces counts as unequal.
     */
    public static final boolean valuesEqual(long color, long other) {
        lj.E_2.a_2 companion = lj.E_2.e;
        return color == other;
    }


    /**
     * Produces Color(red, green, blue, alpha, x), where x is the a field of the color space and
     * the components are the decoded floats.
     */
    public static String toColorString(long color) {
        StringBuilder sb = (new StringBuilder()).append("Color(");
        sb.append(ColorValue.getRed(color))
                .append(", ");
        sb.append(ColorValue.getGreen(color))
                .append(", ");
        sb.append(ColorValue.getBlue(color));
        sb.append(", ");
        sb.append(ColorValue.getAlpha(color))
                .append(", ");

        sb.append(ColorValue.getColorSpace(color).a)
                .append(')');
        return sb.toString();
    }


    static {
        TRANSPARENT = ColorUtils.intToColor(0);
        float[] ignored = s0.g_2.a;
        ZERO_SRGB = ColorUtils.packColor(0.0F, 0.0F, 0.0F, 0.0F, s0.g_2.s);
    }

    @Override
    public final boolean equals(Object other) {
        boolean isColor = other instanceof ColorValue;
        boolean equal = false;
        if (isColor) {
            long otherValue = ((ColorValue) other).packedValue;
            if (packedValue == otherValue) {
                equal = true;
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        lj.E_2.a_2 companion = lj.E_2.e;
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return toColorString(packedValue);
    }
}
