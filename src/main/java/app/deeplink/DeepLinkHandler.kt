package app.deeplink

import Rj.c1_2
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult

class DeepLinkHandler: DeepLinkListener {

    val resultState = c1_2.a<DeepLinkData2?>(null)

    override fun onDeepLinking(result: DeepLinkResult) {

        val outcome = when (result.status) {
            DeepLinkResult.Status.FOUND -> {

                // A FOUND status with no deep link or click event still yields Result(null), not
                // NotFound.
                val value = result.deepLink?.clickEvent?.let {
                    val map = mutableMapOf<String, String>()
                    // Only keys accepted by DeepLinkKey.matches are kept, and each value is stored
                    // through toString.
                    it.keys().forEach { key ->
                        if (DeepLinkKey.matches(key)) {
                            map[key] = it.get(key).toString()
                        }
                    }
                    map
                }

                Result(value)
            }
            DeepLinkResult.Status.NOT_FOUND -> {
                NotFound
            }
            DeepLinkResult.Status.ERROR -> {
                Error(result.error)
            }
        }

        resultState.n(null, outcome)

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
