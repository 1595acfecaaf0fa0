/*
 * Chooses an error message for an ErrorState and resolves it as a Compose string resource.
 * ErrorState.Unknown always maps to the not-connected text. Any other state asks the system
 * ConnectivityManager about the active network and picks either the offline text or the
 * not-connected text. The choice is held in remember, so the network check runs when this
 * composable enters composition, not on every recomposition.
 */
package app.ui.strings

import androidx.compose.ui.text.AnnotatedString
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.R
import app.error.ErrorState

data class ErrorString(
    val appError: ErrorState
) : UiText{

    @Composable
    override fun resolve(): String {
        val context = LocalContext.current

        // No keys are given, so a later appError or network change at the same call site keeps the
        // first chosen id.
        val stringResId = remember {
            if (appError is ErrorState.Unknown){
                R.string.error_not_connected_to_internet
            } else {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                val network = connectivityManager?.activeNetwork
                // If the service is missing or there is no active network, capabilities stays
                // null, and the check below treats that as offline.
                val capabilities = if (connectivityManager != null && network != null) {
                    connectivityManager.getNetworkCapabilities(network)
                } else {
                    null
                }

                // The device counts as online when the active network has any of these transports
                val hasInternet = capabilities != null && (
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)
                        )

                // For example, a Wi-Fi connection gives the not-connected text. Ethernet alone is
                // not in the transport list, so it gives the offline text.
                if (!hasInternet) {
                    R.string.error_youre_offline
                } else {
                    R.string.error_not_connected_to_internet
                }
            }
        }
        return stringResource(stringResId)
    }

    @Composable
    override fun asPainter(): AnnotatedString {
        return AnnotatedString(asString())
    }
}
