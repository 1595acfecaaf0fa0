package app.consent

import android.content.Context
import android.net.ConnectivityManager
import app.ui.connectivity.ConnectionBanner

object ConnectionBanners {
    /** Shows [banner] when [context]'s device has no connected network; its retry checks again. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun register(banner: ConnectionBanner, context: Context) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (connectivityManager?.activeNetworkInfo?.isConnected != true) {
            banner.show { register(banner, context) }
        }
    }
}
