package configuration

import android.util.Log
import com.appsflyer.deeplink.DeepLinkResult

/**
 * What [measurement.DeepLinkListener] does with an AppsFlyer deep-link result: logs its status.
 * [id] is the callback's case number in the app.
 */
class DeepLinkConfigurer(private val id: Int) : (DeepLinkResult) -> Unit {
    override fun invoke(result: DeepLinkResult) {
        Log.d("AppsFlyer", "deep link: ${result.status}")
    }
}
