/*
 * Holds DEFAULT_VALUE, fixed at 0; class initialization also parses two Uri strings.
 */
package uri;

import android.net.Uri;

public abstract class UriConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Uri.parse("*");
        Uri.parse("");
    }
}
