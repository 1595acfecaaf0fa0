package conversion

import android.util.Log
import app.analytics2.AppsFlyerAnalytics
import com.appsflyer.AppsFlyerConversionListener

/**
 * The conversion-data listener [AppsFlyerAnalytics] gives AppsFlyer at init; it only logs what
 * AppsFlyer reports. [id] is the callback's case number in the app.
 */
internal class ConversionCallback(private val owner: AppsFlyerAnalytics, private val id: Int) : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
        Log.d("AppsFlyer", "conversion data: $conversionData")
    }

    override fun onConversionDataFail(error: String) {
        Log.d("AppsFlyer", "conversion data failed: $error")
    }

    override fun onAppOpenAttribution(attributionData: Map<String, String>) {
        Log.d("AppsFlyer", "app open attribution: $attributionData")
    }

    override fun onAttributionFailure(error: String) {
        Log.d("AppsFlyer", "attribution failed: $error")
    }
}
