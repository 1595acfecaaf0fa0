package app.dispatch

import androidx.core.app.ActivityCompat
import permission.PermissionState

/**
 * The answer of a permission request for [state]: the grant, whether a rationale is now due, and
 * the result that a waiting request (MainActivity.syncNotificationState) reads. [kind] 2 is the
 * one-permission request the app makes.
 */
class PermissionRequestCallback(
    private val state: PermissionState,
    private val kind: Int,
) : (Boolean) -> Unit {

    override fun invoke(isGranted: Boolean) {
        state.isGranted.value = isGranted
        state.shouldShowRationale.value =
            ActivityCompat.shouldShowRequestPermissionRationale(state.activity, state.permission)
        state.requestResult.value = isGranted
    }
}
