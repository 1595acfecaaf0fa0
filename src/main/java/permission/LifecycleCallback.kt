/*
 * Routes each lifecycle event to one of three behaviours chosen by type. For each event, target
 * and owner are cast to the types that behaviour needs, so a mismatched pair throws
 * ClassCastException when the event arrives. Type 0 pairs an event with a PermissionState. Type 1
 * pairs a LifecycleController with a Job. Any other value pairs a back-pressed dispatcher with its
 * activity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package permission

import android.content.pm.PackageManager
import android.window.OnBackInvokedDispatcher
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleController
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

/**
 * Lifecycle observer whose behaviour is selected by [type]:
 * 0 refreshes a [PermissionState] on the [target] event,
 * 1 drives a [LifecycleController],
 * any other value installs the back-invoked dispatcher on creation.
 */
class LifecycleCallback(
    val target: Any,
    val type: Int,
    val owner: Any
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (type) {
            0 -> {
                val state = owner as PermissionState
                // A refresh needs the matching event and a permission that is not yet granted.
                // Once granted is true, it is not re-checked here, so a later revoke goes unseen.
                if (event == target) {
                    if (!state.isGranted.value) {
                        state.isGranted.value = ContextCompat.checkSelfPermission(
                            state.context,
                            state.permission
                        ) == PackageManager.PERMISSION_GRANTED
                        state.shouldShowRationale.value = ActivityCompat.shouldShowRequestPermissionRationale(
                            state.activity,
                            state.permission
                        )
                    }
                }
            }

            1 -> {
                val controller = target as LifecycleController
                val parentJob = owner as Job
                val job = source.lifecycle
                // Once the lifecycle is destroyed, the job is cancelled and the controller is
                // finished, and this event does no pausing or resuming.
                if (job.currentState == Lifecycle.State.DESTROYED) {
                    parentJob.cancel(null)
                    controller.finish()
                } else {
                    val state = job.currentState
                    val dispatchQueue = controller.dispatchQueue
                    // Below minState the queue is paused. Reaching minState again unpauses it and
                    // calls drainQueue, or throws if the queue was finished in the meantime. If
                    // the queue is not paused, nothing happens.
                    if (state < controller.minState) {
                        dispatchQueue.paused = true
                    } else if (dispatchQueue.paused) {
                        if (dispatchQueue.finished) {
                            throw IllegalStateException("Cannot resume a finished dispatcher")
                        }
                        dispatchQueue.paused = false
                        dispatchQueue.drainQueue()
                    }
                }
            }

            else -> {
                val dispatcher = target as OnBackPressedDispatcher
                val activity = owner as ComponentActivity
                // The back-invoked dispatcher is linked only on ON_CREATE, and later events do
                // nothing.
                if (event == Lifecycle.Event.ON_CREATE) {
                    val invoker: OnBackInvokedDispatcher = activity.onBackInvokedDispatcher
                    dispatcher.setOnBackInvokedDispatcher(invoker)
                }
            }
        }
    }
}
