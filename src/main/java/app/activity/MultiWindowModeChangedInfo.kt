package app.activity

import android.content.res.Configuration

/**
 * Multi-window state information.
 */
public class MultiWindowModeChangedInfo(
    inMultiWindowMode: Boolean
) {
    /**
     * Indicates if the activity is in multi-window mode or not.
     */
    @JvmField
    public val isInMultiWindowMode: Boolean = inMultiWindowMode

    /**
     * The configuration is not kept.
     */
    public constructor(inMultiWindowMode: Boolean, newConfig: Configuration) : this(
        inMultiWindowMode
    )
}
