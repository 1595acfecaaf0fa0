/*
 * Forwards the bound RecorderService, with the lifecycle owner's scope, to onConnected.
 */
package binding

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecorderService

/** Hands the bound RecorderService to onConnected, in the connector's lifecycle scope. */
class RecorderServiceConnection(
    val connector: RecorderServiceConnector,
    val onConnected: (CoroutineScope, RecorderService) -> Unit,
) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // The binder must be a RecorderBinder whose recorder state holds a RecorderService;
        // otherwise either cast throws.
        val service = (binder as RecorderBinder).recorderState.service as RecorderService
        // If the connector has no lifecycle owner yet, the service is dropped and onConnected is
        // not called.
        val owner = connector.lifecycleOwner ?: return
        onConnected(owner.lifecycleScope, service)
    }

    /**
     * Disconnection is ignored.
     */
    override fun onServiceDisconnected(name: ComponentName?) = Unit
}
