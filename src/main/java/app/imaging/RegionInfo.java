package app.imaging;

import android.graphics.RectF;

/**
 * Keeps a RectF, an Integer index and a String label in final fields; the constructor takes the
 * index second and the label last.
 */
public class RegionInfo {
    public final RectF bounds;
    public final String label;
    public final Integer index;

    public RegionInfo(RectF rectF, Integer num, String str) {
        this.bounds = rectF;
        this.index = num;
        this.label = str;
    }
}
