package measurement

import com.appsflyer.deeplink.DeepLinkResult

/** An AppsFlyer deep-link listener that hands each result to [onResult]. */
class DeepLinkListener(private val onResult: (DeepLinkResult) -> Unit) : com.appsflyer.deeplink.DeepLinkListener {
    override fun onDeepLinking(result: DeepLinkResult) = onResult(result)
}
