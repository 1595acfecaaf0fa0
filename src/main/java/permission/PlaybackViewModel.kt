package permission

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** What ObserverRegistrar's effect leaves: on dispose, [observer] leaves [lifecycle] again. */
class PlaybackViewModel(
    val lifecycle: Lifecycle,
    val observer: LifecycleEventObserver,
) : DisposableEffectResult {

    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
