@file:JvmName("OnboardingScreens")
@file:JvmMultifileClass
package app.ui6

// p22: moved out of OnboardingScreens.kt (still left out: its LazyList copies foundation's internals), whose
// facade it shares, so that the files calling it can compile.

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner

@Composable
fun handleBackPress(
    enabled: Boolean = true,
    onBack: () -> Unit
) {
    // The callback below is created only once, so it reads onBack through this holder to always
    // invoke the lambda from the latest composition without re-registering.
    val currentOnBack by rememberUpdatedState(onBack)
    // Fails with IllegalStateException when composed outside any back-press dispatcher owner.
    val dispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
    }.onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current
    // The constructor's enabled value matters only for the first composition; later changes reach
    // the callback through the SideEffect.
    val callback = remember {
        object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() {
                currentOnBack()
            }
        }
    }
    // Keep the callback's enabled flag in sync with the latest composition
    SideEffect {
        callback.isEnabled = enabled
    }

    // Keyed on owner and dispatcher: if either changes, the old registration is disposed and the
    // same callback is added to the new pair, so it is never registered twice.
    DisposableEffect(lifecycleOwner, dispatcher) {
        // Registering with a lifecycle owner lets the dispatcher consider the callback only while
        // that lifecycle is started and drop it once it is destroyed.
        dispatcher.addCallback(lifecycleOwner, callback)
        onDispose {
            callback.remove()
        }
    }
}
