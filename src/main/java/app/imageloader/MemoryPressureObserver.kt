/*
 * Trims the image loader's memory caches when the system reports memory pressure, and tracks
 * connectivity through a network observer. The loader is held only weakly. Once it has been
 * collected, the next callback unregisters this object instead of trimming.
 */
package app.imageloader

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

internal class MemoryPressureObserver(
    imageLoader: ImageLoader,
    private val context: Context,
    observeNetwork: Boolean
) : ComponentCallbacks2, NetworkListener {

    @Volatile
    private var online = true

    private val imageLoaderRef = WeakReference(imageLoader)
    private val networkObserver: NetworkObserver
    private val shutdownFlag = AtomicBoolean(false)

    init {
        networkObserver = if (observeNetwork) {
            val connectivityManager = C1.b_2.b(context, ConnectivityManager::class.java)
            // Real connectivity tracking is used only when the service exists and this check
            // passes. Otherwise, or if constructing the observer throws, a no-op observer is used.
            if (connectivityManager != null && C1.f_2.a(context, "android.permission.ACCESS_NETWORK_STATE") == 0) {
                try {
                    ConnectivityNetworkObserver(connectivityManager, this)
                } catch (e: Exception) {
                    NoOpNetworkObserver()
                }
            } else {
                NoOpNetworkObserver()
            }
        } else {
            NoOpNetworkObserver()
        }
        // online starts from the observer's own reading rather than keeping the default of true.
        online = networkObserver.isOnline
    }

    fun unregister() {
        // getAndSet lets only the first caller run the teardown, even when calls come at the same
        // time.
        if (shutdownFlag.getAndSet(true)) return
        context.unregisterComponentCallbacks(this)
        networkObserver.shutdown()
    }

    override fun onTrimMemory(level: Int) {
        val imageLoader = imageLoaderRef.get()
        if (imageLoader != null) {
            val memoryCache = imageLoader.memoryCache?.value
            if (memoryCache != null) {
                // Both cache levels are trimmed with the same level.
                memoryCache.primaryCache.trimMemory(level)
                memoryCache.secondaryCache.trimMemory(level)
            }
        } else {
            unregister()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (imageLoaderRef.get() == null) {
            unregister()
        }
    }

    override fun onLowMemory() {
        // A low-memory report is handled as the most severe trim level.
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
    }

    companion object
}
