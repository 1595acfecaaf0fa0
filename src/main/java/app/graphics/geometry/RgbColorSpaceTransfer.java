/*
 * Transfer function over an Android color space, chosen by mode.
 */
package app.graphics.geometry;

import android.graphics.ColorSpace;

/**
 * Suffers from boxing
 */
public final class RgbColorSpaceTransfer implements androidx.compose.ui.graphics.colorspace.DoubleFunction {

    public final int mode;
    public final ColorSpace space;

    public RgbColorSpaceTransfer(ColorSpace space, int mode) {
        this.mode = mode;
        this.space = space;
    }

    @Override
    public final double invoke(double d) {
        // Mode 0 applies the space's OETF and any other mode applies its EOTF. A space that is not
        // ColorSpace.Rgb fails the cast with ClassCastException.
        switch (mode) {
            case 0:
                return ((ColorSpace.Rgb) space).getOetf().applyAsDouble(d);

            default:
                return ((ColorSpace.Rgb) space).getEotf().applyAsDouble(d);
        }
    }
}
