package app.ui7

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.flow.MutableStateFlow

/** The owner of [registry]: the app as a whole, as its activities move through their lifecycles. */
private object AppLifecycleOwner : LifecycleOwner {
    override val lifecycle: Lifecycle
        get() = registry
}

/** The app-wide lifecycle that [ActivityLifecycleObserver] drives from the activity callbacks. */
val registry: LifecycleRegistry = LifecycleRegistry(AppLifecycleOwner)

/** True while at least one activity is started, i.e. while the app is in the foreground. */
val flow = MutableStateFlow(false)

/** How many activities are started now. */
var startedActivityCount = 0
