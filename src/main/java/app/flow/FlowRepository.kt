/*
 * Loads flow and screen definitions from a remote API and caches the results on the device. The
 * init block builds one OkHttp client and Retrofit ScreenApi that every network method shares.
 * loadFlow picks the first usable flow in this order: stored preferences, remote fetch, then the
 * default factory. It validates each candidate with flowValidator and wraps the result as
 * ValidFlow, DefaultFlow or InvalidFlow. Stored flows live in prefsStore under pref_zenleto_flow,
 * which loadCachedZenletoFlow reads back, while screens go through screenDataCache; clearCache
 * empties both.
 */
package app.flow

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.edit
import app.flow.domain.FlowConfig.FlowType
import app.flow.domain.FlowValidator
import app.flow.error.NoNetworkException
import app.flow.error.UnknownException
import app.flow.json.JsonInterceptor
import app.zenleto.model.DefaultFlow
import app.zenleto.model.ZenletoFlowApiModel as FlowApiModel
import app.zenleto.model.InvalidFlow
import app.zenleto.model.ResultWrapper
import app.zenleto.model.ScreenDataApiModel
import app.zenleto.model.ValidFlow
import app.flow.network.ApiConfig
import app.flow.network.ScreenApi
import app.prefs4.FlowPreferences
import app.prefs4.ScreenDataCache
import com.google.gson.GsonBuilder
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.time.Duration
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class FlowRepository(
    private val context: Context,
    type: FlowType,
    project: String,
    xApiKey: String,
    clientVersion: String,
    private val flowValidator: FlowValidator,
    private val defaultFlowFactory: () -> FlowApiModel,
    private val screenDataCache: ScreenDataCache,
) :
    app.flow.domain.FlowRepository {
    private val prefsStore = FlowPreferences(context)

    private val screenApi: ScreenApi

    /**
     * Keyed by screenId; an entry is added the first time each screen is loaded and is never
     * removed.
     */
    private val mutexes = mutableMapOf<String, Mutex>()

    init {
        val apiConfig = ApiConfig(clientVersion, project, xApiKey)
        // The same one-minute limit applies to connecting, reading and writing.
        val timeout = Duration.ofMinutes(1L)
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.connectTimeout(timeout)
        clientBuilder.readTimeout(timeout)
        clientBuilder.writeTimeout(timeout)
        // Network logging only in debuggable builds
        if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            listOf<Interceptor>(
                OkHttpProfilerInterceptor(),
                HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY },
                LoggingInterceptor.Builder()
                    .setLevel(Level.BASIC)
                    .log(4)
                    .tag("NETWORK")
                    .build()
            ).forEach { clientBuilder.addInterceptor(it) }
        }
        // ApiConfig, built from the client version, project and key, adjusts the builder after any
        // debug interceptors have been added.
        apiConfig.invoke(clientBuilder)
        val client = clientBuilder.build()
        // The stand-in server of stubs/server answers the flow paths too (app.server.url).
        val baseUrl = System.getProperty("app.server.url") ?: when (type) {
            FlowType.PROD -> "https://flow-api.example/"
            FlowType.STAGE -> "https://flow-api-stage.example/"
        }
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.baseUrl(baseUrl)
        val gsonBuilder = GsonBuilder()
        // Every response parsed by ScreenApi goes through a Gson instance with JsonInterceptor
        // registered as a type adapter factory.
        gsonBuilder.registerTypeAdapterFactory(JsonInterceptor())
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
        retrofitBuilder.client(client)
        screenApi = retrofitBuilder.build().create(ScreenApi::class.java)
    }

    /**
     * Clears every key in prefsStore's preferences and the screen cache, so the next loadFlow
     * skips the stored flow and goes to the network.
     */
    override fun clearCache() {
        prefsStore.prefs.edit { clear() }
        screenDataCache.clear()
    }

    override suspend fun loadScreen(screenId: String, version: Int?): ScreenDataApiModel {
        // One lock per screen so concurrent loads of the same screen run one at a time
        val mutex = mutexes.getOrPut(screenId) { Mutex() }
        // The cache is checked inside the lock, so a caller that waited gets the entry the first
        // caller stored instead of fetching again. A cached screen is returned whatever version is
        // asked for, and a failed fetch throws without caching anything.
        mutex.withLock {
            return screenDataCache.get(screenId)
                ?: screenApi.fetchScreen(screenId, version).also { screenDataCache.put(screenId, it) }
        }
    }

    override suspend fun loadFlow(): ResultWrapper {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val networkCapabilities = manager?.activeNetwork?.let { manager.getNetworkCapabilities(it) }
        // Only cellular, Wi-Fi, VPN or Wi-Fi Aware transports count, so an Ethernet-only
        // connection is treated as no network.
        if (networkCapabilities == null
            || networkCapabilities.run {
                !hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        && !hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        && !hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                        && !hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)
            }
        ) {
            // This check comes first, so even a valid stored flow is not returned while offline.
            return InvalidFlow(NoNetworkException())
        }

        // Stored flow first, then the remote one, then the default flow
        prefsStore.runCatching {
            (gson.fromJson(prefs.getString("pref_zenleto_flow", null), FlowApiModel::class.java) as FlowApiModel?)?.let {
                flowValidator.validate(it)
                return ValidFlow(it)
            }
        }

        val result = runCatching {
            screenApi.fetchFlow().also {
                flowValidator.validate(it)
            }
        }
        // Runs whether or not the fetch succeeded, so saveFlow receives null after a failure.
        prefsStore.saveFlow(result.getOrNull())
        result.getOrNull()?.let {
            return ValidFlow(it)
        }
        // Reached only when the remote fetch failed; the default flow carries that failure as its
        // cause. If the factory or its validation throws, InvalidFlow reports that error instead.
        return try {
            defaultFlowFactory().also { flowValidator.validate(it) }
                .let { DefaultFlow(it, result.exceptionOrNull() ?: UnknownException()) }
        } catch (e: Throwable) {
            InvalidFlow(e)
        }
    }

    /**
     * Skips preferences and caching, and fetch or validation errors propagate to the caller.
     */
    override suspend fun loadFlow(id: Int): FlowApiModel =
        screenApi.fetchFlow(id).also { flowValidator.validate(it) }

    /**
     * Unlike in loadFlow, the factory's result is returned without validation.
     */
    override suspend fun loadDefaultFlow(): FlowApiModel = defaultFlowFactory()

    /**
     * Reads the same key that loadFlow checks, without validation, and gives null when nothing is
     * stored.
     */
    override fun loadCachedZenletoFlow(): FlowApiModel? =
        prefsStore.gson.fromJson(prefsStore.prefs.getString("pref_zenleto_flow", null), FlowApiModel::class.java)

}
