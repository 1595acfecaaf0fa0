package binding

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Binds RecorderService while the owner given by lifecycleOwnerProvider is started. */
class RecorderServiceConnector(
    val context: Context,
    val lifecycleOwnerProvider: () -> LifecycleOwner,
) {
    var lifecycleOwner: LifecycleOwner? = null

    var lifecycleObserver: LifecycleObserver? = null
}
