/*
 * Static helpers for three separate jobs: a contrast ratio between two colors after alpha and
 * outline blending, a version-aware lookup of a Payload parcelable in a Bundle, and index checks
 * that throw IndexOutOfBoundsException with a message naming the failing bound. A negative size is
 * reported as IllegalArgumentException, but only once the index itself has been found
 * non-negative.
 */
package app.ui6;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import app.graphics.geometry.ColorUtils;
import app.graphics.geometry.ColorValue;
import app.os.BundleCompat;
import app.payload.Payload;
import app.text.HashUtils;

public abstract class BundleUtils {
    /**
     * Adds 0.05 to both luminances and divides the larger by the smaller, so the two sides can
     * come out in either order; luminances 1.0 and 0.0 give 1.05 / 0.05 = 21.
     */
    public static final float contrastRatio(long foregroundColor, float foregroundAlpha, long backgroundColor, long outlineColor) {
        long blendedForeground = ColorUtils.blend(ColorValue.withAlpha(foregroundColor, foregroundAlpha), outlineColor);
        float lightenBackground = ColorUtils.luminance(ColorUtils.blend(backgroundColor, blendedForeground)) + 0.05f;
        float lightenForeground = ColorUtils.luminance(blendedForeground) + 0.05f;
        return Math.max(lightenBackground, lightenForeground) / Math.min(lightenBackground, lightenForeground);
    }

    public static Object getParcelableFromBundle(String key, Bundle bundle) {
        // API 34 and up use the typed BundleCompat lookup; older releases read untyped and return
        // null unless the value is a Payload, which includes an absent key.
        if (Build.VERSION.SDK_INT >= 34) {
            return BundleCompat.getParcelable(bundle, key, Payload.class);
        }

        Class<Payload> k = Payload.class;
        Parcelable p = bundle.getParcelable(key);
        return !k.isInstance(p) ? null : p;
    }

    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String message;
            // Index -1 with size 5 reports the negative index; index 5 with size 5 reaches the
            // size test, where a negative size throws IllegalArgumentException instead.
            if (index < 0) {
                message = BundleUtils2.format("%s (%s) must not be negative", "index", index);
            } else {
                if (size < 0) {
                    throw new IllegalArgumentException(HashUtils.prefixed(size, "negative size: "));
                }

                message = BundleUtils2.format("%s (%s) must be less than size (%s)", "index", index, size);
            }

            throw new IndexOutOfBoundsException(message);
        }
    }

    public static void checkFromToIndex(int start, int end, int size) {
        // Valid when 0 <= start <= end <= size; start 3, end 2, size 5 passes both bound tests and
        // reports end below start, while end 7 with size 5 reports the end index.
        if (start < 0 || end < start || end > size) {
            String message;
            if (start < 0 || start > size) {
                message = outOfBoundsMessage(start, size, "start index");
            } else if (end >= 0 && end <= size) {
                message = BundleUtils2.format("end index (%s) must not be less than start index (%s)", end, start);
            } else {
                message = outOfBoundsMessage(end, size, "end index");
            }

            throw new IndexOutOfBoundsException(message);
        }
    }

    public static String outOfBoundsMessage(int index, int size, String description) {
        if (index < 0) {
            return BundleUtils2.format("%s (%s) must not be negative", description, index);
        } else if (size < 0) {
            throw new IllegalArgumentException(HashUtils.prefixed(size, "negative size: "));
        } else {
            return BundleUtils2.format("%s (%s) must not be greater than size (%s)", description, index, size);
        }
    }
}
