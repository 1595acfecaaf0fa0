/*
 * Serves as a DisposableEffect body: it adds the observer to the lifecycle and returns, as the
 * effect result, a PlaybackViewModel built from the same pair.
 */
package permission

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.jvm.functions.Function1

class ObserverRegistrar(
    val lifecycle: Lifecycle,
    val observer: LifecycleEventObserver
) : Function1<DisposableEffectScope, PlaybackViewModel> {
    override fun invoke(
        `$this$DisposableEffect`: DisposableEffectScope
    ): PlaybackViewModel {
        this.lifecycle.addObserver(observer)
        return PlaybackViewModel(
            lifecycle,
            observer
        )
    }
}
