package app.activity

import android.content.res.Configuration

/**
 * Picture-in-Picture state information.
 */
public class PictureInPictureModeChangedInfo(
    inPictureInPictureMode: Boolean
) {
    /**
     * Indicates if the activity is in picture-in-picture mode or not.
     */
    @JvmField
    public val isInPictureInPictureMode: Boolean = inPictureInPictureMode

    /**
     * The configuration is not kept.
     */
    public constructor(inPictureInPictureMode: Boolean, newConfig: Configuration) : this(
        inPictureInPictureMode
    )
}
