/*
 * Holds a shared inclusive float range from 0 to 100 for percent values.
 */
package units;

import android.util.Range;

public abstract class SliderRanges {
    public static final Range percentRange = new Range(Float.valueOf(0.0f), Float.valueOf(100.0f));

    static {
        new Range(Float.valueOf(0.0f), Float.valueOf(1.0f));
    }
}
