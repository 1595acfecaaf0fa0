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
import app.flow.model.FlowApiModel
import app.zenleto.model.InvalidFlow
import app.zenleto.model.ResultWrapper
import app.zenleto.model.ScreenDataApiModel
import app.zenleto.model.ValidFlow
import app.flow.network.ApiConfig
import app.flow.network.ScreenApi
import app.prefs4.FlowPreferences
import app.prefs4.ScreenDataCache
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.time.Duration
import java.util.concurrent.TimeUnit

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
     * One Mutex per screen id, created on first load and never removed.
     */
    private val mutexes = mutableMapOf<String, Mutex>()

    init {
        val apiConfig = ApiConfig(clientVersion, project, xApiKey)
        // The same one-minute value, 60000 ms, is applied to v, w and x.
        val timeout = Duration.ofMinutes(1L)
        val clientBuilder = lk.G_2.a_2()
        clientBuilder.v = mk.b_2.b(timeout.toMillis(), TimeUnit.MILLISECONDS)
        clientBuilder.w = mk.b_2.b(timeout.toMillis(), TimeUnit.MILLISECONDS)
        clientBuilder.x = mk.b_2.b(timeout.toMillis(), TimeUnit.MILLISECONDS)
        // Network logging only in debuggable builds
        if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            listOf(
                j9.a_2(),
                zk.a_2().apply { c = zk.a_2.a_3.BODY },
                e9.d_2(
                    e9.d_2.a_2().apply {
                        d = e9.c_2.BASIC
                        c = 4
                        e9.d_2.a_2.e = "NETWORK"
                    },
                    null
                )
            ).forEach { clientBuilder.d.add(it) }
        }
        apiConfig.invoke(clientBuilder)
        val client = lk.G_2(clientBuilder)
        val baseUrl = when (type) {
            FlowType.PROD -> "https://flow-api.example/"
            FlowType.STAGE -> "https://flow-api-stage.example/"
        }
        val retrofitBuilder = Ek.Y_2()
        retrofitBuilder.a(baseUrl)
        val gsonBuilder = F8.h_2()
        gsonBuilder.e.add(JsonInterceptor())
        retrofitBuilder.c.add(Fk.a_2(gsonBuilder.a()))
        retrofitBuilder.a = client
        screenApi = retrofitBuilder.b().b(ScreenApi::class.java)
    }

    /**
     * Removes the stored flow as well, so the next loadFlow skips it and fetches remotely.
     */
    override fun clearCache() {
        prefsStore.prefs.edit { clear() }
        screenDataCache.clear()
    }

    override suspend fun loadScreen(screenId: String, version: Int?): ScreenDataApiModel {
        // One lock per screen so concurrent loads of the same screen run one at a time
        val mutex = mutexes.getOrPut(screenId) { Mutex() }
        mutex.withLock {
            // The cache is checked inside the lock, so a waiter for the same screen reuses the
            // first result instead of fetching again. A failed fetch caches nothing.
            return screenDataCache.get(screenId)
                ?: screenApi.fetchScreen(screenId, version).also { screenDataCache.put(screenId, it) }
        }
    }

    override suspend fun loadFlow(): ResultWrapper {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val networkCapabilities = manager?.activeNetwork?.let { manager.getNetworkCapabilities(it) }
        // No active network, or a network with none of these four transports (Ethernet-only, for
        // example), counts as offline.
        if (networkCapabilities == null
            || networkCapabilities.run {
                !hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        && !hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        && !hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                        && !hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)
            }
        ) {
            return InvalidFlow(NoNetworkException())
        }

        // Stored flow first, then the remote one, then the default flow
        prefsStore.runCatching {
            (gson.c(FlowApiModel::class.java, prefs.getString("pref_zenleto_flow", null)) as FlowApiModel?)?.let {
                // A stored flow that fails to parse or validate is swallowed, and the remote fetch
                // is tried next. The return here exits loadFlow.
                flowValidator.validate(it)
                return ValidFlow(it)
            }
        }

        // Any exception from fetching or validating becomes a failed result.
        val result = runCatching {
            screenApi.fetchFlow().also {
                flowValidator.validate(it)
            }
        }
        // A failed fetch passes null here.
        prefsStore.saveFlow(result.getOrNull())
        result.getOrNull()?.let {
            return ValidFlow(it)
        }
        // The default flow carries the remote failure, or UnknownException if none was recorded.
        // If it fails validation too, InvalidFlow holds that error.
        return try {
            defaultFlowFactory().also { flowValidator.validate(it) }
                .let { DefaultFlow(it, result.exceptionOrNull() ?: UnknownException()) }
        } catch (e: Throwable) {
            InvalidFlow(e)
        }
    }

}
