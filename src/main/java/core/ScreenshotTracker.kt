/*
 * Logs screenshots of one activity between its start and stop. attach stores the activity and
 * observes its lifecycle. onStart then registers the capture listener on the main executor, and
 * onStop unregisters it. Until attach runs, the lifecycle hooks find no activity and do nothing.
 */
package core

import analytics.AnalyticsTracker
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.debugmenu.BaseDebugActivity

@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
class ScreenshotTracker(val analyticsTracker: AnalyticsTracker) : ActivityComponent, DefaultLifecycleObserver {

    /**
     * Stays null until attach, and the start and stop hooks skip their work while it is null.
     */
    var activity: BaseDebugActivity? = null
    /**
     * One listener instance is kept so that the same object is registered and later unregistered.
     */
    private val screenCaptureCallback = ScreenCaptureListener(this)

    override fun attach(activity: BaseDebugActivity, lifecycle: Lifecycle) {
        this.activity = activity
        // If the lifecycle is already started, the added observer is brought up to date and gets
        // onStart at once.
        lifecycle.addObserver(this)
    }

    // Starts listening for screenshots of the attached activity
    override fun onStart(owner: LifecycleOwner) {
        activity?.let { activity ->
            activity.registerScreenCaptureCallback(activity::getMainExecutor.invoke(), screenCaptureCallback)
        }
    }

    // Stops listening for screenshots
    override fun onStop(owner: LifecycleOwner) {
        activity?.let { activity ->
            activity.unregisterScreenCaptureCallback(screenCaptureCallback)
        }
    }

}
