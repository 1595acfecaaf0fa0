/*
 * Ties the RecorderService binding to a lifecycle and uses the connector's context for both calls,
 * so each bind has a matching unbind.
 */
package binding

import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecorderService

/** Binds the connection to RecorderService on start and unbinds it on stop. */
class RecorderLifecycleObserver(
    val connector: RecorderServiceConnector,
    val connection: RecorderServiceConnection,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        val context = connector.context
        // BIND_AUTO_CREATE creates the service if it is not running.
        context.bindService(Intent(context, RecorderService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop(owner: LifecycleOwner) {
        // Unbinds the same connection bound in onStart; Android throws IllegalArgumentException
        // for a connection that is not bound.
        connector.context.unbindService(connection)
    }
}
