/*
 * Receives deep-link callbacks and maps each status to a DeepLinkData outcome. The outcome is
 * published in resultState for collectors to await.
 */
package app.deeplink

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import kotlinx.coroutines.flow.MutableStateFlow

class DeepLinkHandler: DeepLinkListener {

    val resultState = MutableStateFlow<DeepLinkData?>(null)

    override fun onDeepLinking(result: DeepLinkResult) {

        val outcome = when (result.status) {
            DeepLinkResult.Status.FOUND -> {

                // Keeps only click-event keys accepted by DeepLinkKey.matches, with values turned
                // into strings. A missing deep link or click event gives SuccessResult(null).
                val value = result.deepLink?.clickEvent?.let {
                    val map = mutableMapOf<String, String>()
                    it.keys().forEach { key ->
                        if (DeepLinkKey.matches(key)) {
                            map[key] = it.get(key).toString()
                        }
                    }
                    map
                }

                SuccessResult(value)
            }
            DeepLinkResult.Status.NOT_FOUND -> {
                DeepLinkNotFound
            }
            DeepLinkResult.Status.ERROR -> {
                ErrorResult(result.error)
            }
        }

        // The outcome is stored only while the state is null, so the first outcome wins until a
        // collector resets it.
        resultState.compareAndSet(null, outcome)

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
