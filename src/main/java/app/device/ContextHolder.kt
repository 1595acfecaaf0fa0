package app.device

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Holds an Android Context as a single public property.
 */
class ContextHolder(@JvmField val context: Context) {

    /** The device's android_id and advertising id, read on the caller's dispatcher. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadDeviceIds(): Pair<String?, String> =
        coroutineScope(DeviceIdentifierLoader(this, null) as suspend CoroutineScope.() -> Pair<String?, String>)
}
