/*
 * Merges the Application's activity callbacks into one process-wide lifecycle. It counts started
 * activities so that ON_STOP and ON_DESTROY reach registry only when no activity is still started.
 * It also holds the most recently resumed activity through a weak reference, so that activity can
 * still be freed.
 */
package app.ui7

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Forwards activity callbacks to [registry]; [flow] is true while at least one activity is started.
 */
class ActivityLifecycleObserver : Application.ActivityLifecycleCallbacks, LifecycleOwner {
    /**
     * createUnsafe skips the main-thread check; the framework delivers activity callbacks on the
     * main thread.
     */
    val registry = LifecycleRegistry.createUnsafe(this)
    override val lifecycle: Lifecycle get() = registry
    val flow = MutableStateFlow(false)
    private var startedActivityCount = 0
    /** The last resumed activity, which the billing flow launches from. */
    var activityReference: WeakReference<Activity>? = null

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onActivityStarted(activity: Activity) {
        // The increment comes before the comparison, so the first start turns the flow true: count
        // 0 becomes 1, and 1 > 0.
        flow.value = ++startedActivityCount > 0
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onActivityResumed(activity: Activity) {
        activityReference = WeakReference(activity)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onActivityPaused(activity: Activity) {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun onActivityStopped(activity: Activity) {
        // This check runs before the decrement, so a count of 1 means the last started activity is
        // stopping. With two activities started, the first stop sends nothing.
        if (startedActivityCount <= 1) registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        flow.value = --startedActivityCount > 0
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) {
        // Sent only when no activity is started, so destroying a background activity while another
        // one is visible leaves the registry unchanged.
        if (startedActivityCount == 0) registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }
}
