package compose.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleObserver

/** Adds [observer] to the current lifecycle while in composition. */
@Composable
fun observeLifecycleEvents(observer: LifecycleObserver) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner, so a new owner detaches the observer from the old lifecycle first.
    DisposableEffect(lifecycleOwner, observer) {
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
