package permission

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** What [ObserverRegistrar] hands its DisposableEffect: disposing removes the observer again. */
class PlaybackViewModel(
    val lifecycle: Lifecycle,
    val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
