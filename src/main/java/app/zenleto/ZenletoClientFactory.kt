/*
 * Builds the flow repository behind a Dagger-style factory. Each get call resolves a context and a
 * validator from their providers and delegates to createClient. createClient checks the fixed
 * project name, API key and flow type, then reads and validates the app's version name. It then
 * constructs a FlowRepository with a fresh ScreenDataCache. Every call produces a new repository
 * and a new cache, and any failed check throws before anything is built.
 */
package app.zenleto

import android.content.Context
import app.defaults.DefaultFlow
import javax.inject.Provider as InstanceProvider
import dagger.internal.Factory as ProviderFactory
import app.flow.FlowRepository
import app.flow.domain.FlowConfig.FlowType
import app.prefs4.ScreenDataCache
import app.validation.ScreenValidator

class ZenletoClientFactory(
    val config: ZenletoConfig,
    val contextProvider: InstanceProvider<Context>,
    val validatorProvider: InstanceProvider<ScreenValidator>,
) : ProviderFactory<FlowRepository> {
    override fun get(): FlowRepository =
        createClient(config, contextProvider.get(), validatorProvider.get())
}

fun createClient(
            config: ZenletoConfig,
            context: Context,
            zenletoValidator: ScreenValidator,
        ): FlowRepository {
    val project = "yoga"
    if (project.isBlank()) {
        throw IllegalArgumentException("Zenleto project name can't be empty")
    }
    val apiKey = "ZENLETO_API_KEY_PLACEHOLDER"
    if (apiKey.isBlank()) {
        throw IllegalArgumentException("Zenleto x-api-key can't be empty")
    }
    val typeKey = "prod".lowercase()
    // Picks the FlowType whose key equals the lowercased type key. If none matches, the error
    // message lists every available key.
    val type = FlowType.values().firstOrNull { it.key == typeKey }
        ?: throw IllegalStateException(
            "Can't find Zenleto type with this key \"prod\". Possible values: " +
                FlowType.values().map { it.key }
        )
    val defaultFlow = DefaultFlow(21)
    // A null versionName from the package manager becomes an empty string, which the following
    // check rejects.
    val versionName: String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    if (versionName.isBlank()) {
        throw IllegalArgumentException("Client application version name can't be empty")
    }
    // Version name must look like "1.2.3"
    if (!Regex("^(\\d+)\\.(\\d+)\\.(\\d+)$").containsMatchIn(versionName)) {
        throw IllegalArgumentException("Version name isn't valid. Should formatted using \"number.number.number\" pattern")
    }
    val screenDataCache = ScreenDataCache()
    // The repository gets the application context rather than the context passed in.
    return FlowRepository(
        context.applicationContext,
        type,
        project,
        apiKey,
        versionName,
        zenletoValidator,
        defaultFlow,
        screenDataCache,
    )
}
