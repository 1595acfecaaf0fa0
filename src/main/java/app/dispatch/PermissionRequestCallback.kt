package app.dispatch

import androidx.core.app.ActivityCompat
import permission.PermissionState

/**
 * The answer of a permission request ([kind] 2, the RequestPermission contract's Boolean): the
 * state takes the grant and the new rationale flag, and the answer goes to its requestResult.
 */
class PermissionRequestCallback(
    val state: PermissionState,
    val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        state.isGranted.value = granted
        state.shouldShowRationale.value =
            ActivityCompat.shouldShowRequestPermissionRationale(state.activity, state.permission)
        state.requestResult.value = granted
    }
}
