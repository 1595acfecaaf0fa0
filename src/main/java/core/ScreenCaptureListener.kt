/*
 * Receives Android 14+ screen-capture callbacks and logs each one as a screenshot_created event on
 * the tracker's analytics.
 */
package core

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
class ScreenCaptureListener(private val screenshotTracker: ScreenshotTracker) : Activity.ScreenCaptureCallback {

    override fun onScreenCaptured() {
        screenshotTracker.analyticsTracker.trackEvent("screenshot_created")
    }

}
