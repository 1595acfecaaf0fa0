package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.eventFlow
import kotlinx.coroutines.flow.Flow

/** The whole app's lifecycle, as AnalyticsManager follows it for sessions. */
object AppLifecycle {
    val events: Flow<Lifecycle.Event>
        get() = ProcessLifecycleOwner.get().lifecycle.eventFlow
}
