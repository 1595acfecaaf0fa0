/*
 * Adds a set of client headers to every outgoing request: app locale and language, hard-coded
 * version strings, platform id, the environment's API key, a whole-hour UTC offset and the Android
 * ID. The AppsFlyer and Firebase installation ids are added only when they are available. Every
 * value is read fresh on each request, so a locale or environment change applies to the next call.
 */
package app.flow2

import analytics.AnalyticsManager
import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import app.branch.DebugEnvironmentProvider
import app.datastore2.loadValue
import app.preferences.AppPreferences
import app.ui6.LocaleHelper
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import core.Platform

class CommonHeadersInterceptor(
    private val context: Context,
    private val analyticsManager: AnalyticsManager,
    private val environmentProvider: DebugEnvironmentProvider,
    private val appPreferences: AppPreferences
) : Interceptor {

    @SuppressLint("HardwareIds", "MissingPermission")
    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        val locale = LocaleHelper.getAppLocale(context).toString()

        requestBuilder.addHeader("locale", locale)

        requestBuilder.addHeader("version", "5")

        requestBuilder.addHeader("platform", Platform.ANDROID.id.toString())

        requestBuilder.addHeader("client-version", "10.42.0")

        val language = LocaleHelper.getAppLocale(context).language

        requestBuilder.addHeader("language", language)

        requestBuilder.addHeader("x-api-key", environmentProvider.getEnvironment().xApiKey)

        // rawOffset is the zone's standard offset without daylight saving, and the hour conversion
        // truncates toward zero, so UTC+5:30 sends "5" and UTC-3:30 sends "-3".
        val utcOffset = Calendar.getInstance().timeZone.rawOffset.toLong()
        val timezone = TimeUnit.HOURS.convert(utcOffset, TimeUnit.MILLISECONDS).toString()

        requestBuilder.addHeader("timezone", timezone)

        val res = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        requestBuilder.addHeader("device-id", res)

        // The AppsFlyer id is sent only once analytics readiness has completed, so earlier
        // requests go out without this header.
        if (analyticsManager.readyDeferred.isCompleted) {
            requestBuilder.addHeader("appsflyer-id", analyticsManager.getAppsFlyerUid())
        }

        // Falls back to the preference's default value when nothing is stored
        val firebaseIdPreference = appPreferences.firebaseInstallationsId
        val store = firebaseIdPreference.accessor
        // runBlocking holds the OkHttp thread while the stored id loads, because intercept is not
        // a suspend function.
        val firebaseId = runBlocking(EmptyCoroutineContext) {
            loadValue(store)
        } ?: firebaseIdPreference.defaultValue

        val firebaseInstallationId = firebaseId as String
        // An empty id, whether stored or default, is left out rather than sent as an empty header.
        if (firebaseInstallationId.isNotEmpty()) {
            requestBuilder.addHeader("firebase-installation-id", firebaseInstallationId)
        }

        return chain.proceed(requestBuilder.build())
    }
}
