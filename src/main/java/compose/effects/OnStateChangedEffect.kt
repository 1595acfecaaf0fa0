/*
 * Adds a lifecycle observer to the current lifecycle owner and forwards each event to the newest
 * onStateChanged. When the owner changes, the observer moves to the new owner, and it is removed
 * when the effect leaves composition.
 */
package compose.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle

@Composable
fun observeLifecycleEvents(
    onStateChanged: (Lifecycle.Event) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is created only once. It reads this state when each event arrives, so a new
    // callback takes effect without re-adding the observer.
    val onStateChangedSafe = rememberUpdatedState(onStateChanged)

    val observer = remember {
        LifecycleEventHandler(onStateChangedSafe, 0)
    }

    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
