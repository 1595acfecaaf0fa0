/*
 * Holds one permission's observable status for Compose. The granted and rationale flags are read
 * once at construction and later refreshed by an observer, alongside launcher bookkeeping for the
 * request flow.
 */
package permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableStateFlow

class PermissionState(
    val permission: String,
    val context: Context,
    val activity: Activity
) {
    /**
     * When true, the next launcher setup launches a request and resets this flag to false.
     */
    var launched = false
    var launcher: ActivityResultLauncher<String>? = null
    /**
     * Null means no result since the last reset. The replay path sets it to null just before it
     * launches.
     */
    val requestResult = MutableStateFlow<Boolean?>(null)
    val isGranted = mutableStateOf(
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    )
    val shouldShowRationale = mutableStateOf(
        ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            permission
        )
    )
    val requested = mutableStateOf(false)
}
