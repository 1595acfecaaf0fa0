/*
 * Builds a remembered PermissionState for posting notifications and refreshes it on resume through
 * a lifecycle observer. It also attaches a permission launcher to the state. The launcher is
 * stored on the state while the effect is active and cleared on dispose, and a pending launched
 * flag is served as soon as a launcher is set.
 */
package permission

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import app.dispatch.PermissionRequestCallback
import app.ui6.findActivity

/** Refreshes [permissionState] whenever the lifecycle reaches [lifecycleEvent]. */
@Composable
fun ObservePermissionResume(
    permissionState: PermissionState,
    lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_RESUME
) {
    // Keyed on permissionState, so a new state gets its own observer. lifecycleEvent is not a key,
    // so changing only that keeps the old observer.
    val observer = remember(permissionState) {
        LifecycleCallback(
            lifecycleEvent,
            0,
            permissionState
        )
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Restarts when the lifecycle or the observer changes. ObserverRegistrar adds the observer,
    // and the result it returns is what the effect disposes.
    DisposableEffect(
        lifecycle,
        observer,
        ObserverRegistrar(
            lifecycle,
            observer
        ) as DisposableEffectScope.() -> DisposableEffectResult
    )
}

@Composable
fun rememberNotificationPermission(): PermissionState {
    val context = LocalContext.current

    // The key is a constant, so the context captured on first composition stays for the state's
    // lifetime.
    val state = remember("android.permission.POST_NOTIFICATIONS") {
        PermissionState(
            permission = "android.permission.POST_NOTIFICATIONS",
            context = context,
            activity = context.findActivity()
        )
    }

    ObservePermissionResume(permissionState = state)

    val launcher = ActivityResultContracts.RequestPermission()

    // Remembered per state, so the launcher gets the same callback across recompositions.
    val requestCallback = remember(state) {
        PermissionRequestCallback(
            state,
            2
        )
    }

    @Suppress("UNCHECKED_CAST")
    val permissionLauncher = rememberLauncherForActivityResult(
        launcher,
        requestCallback as (Boolean) -> Unit
    )

    // Re-runs when the state or the launcher instance changes. (The compiled app ran this body as
    // kind 1 of the shared callback app.dispatch.SeventhScreen.)
    DisposableEffect(state, permissionLauncher) {
        state.launcher = permissionLauncher
        // A request made before a launcher existed is replayed now, after clearing the stale result.
        if (state.launched) {
            state.requestResult.value = null
            permissionLauncher.launch(state.permission)
            state.launched = false
        }
        // After disposal the state holds no launcher until the effect runs again with a new one.
        onDispose { state.launcher = null }
    }

    return state
}
