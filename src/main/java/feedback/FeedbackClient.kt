/*
 * Builds one Retrofit FeedbackApi when the client is constructed and hands out NPS helper objects
 * on request. The HTTP client gets one-minute timeouts, request logging on debuggable builds, then
 * whatever the HttpClientConfigurer adds for the API key and version. The base URL comes from a
 * system property, or else from the first configured environment. createInteractor builds a new
 * helper on every call: most wrap the same NpsPrefsManager, while the survey submitter also gets
 * the API, the application context and the config callback.
 */
package feedback

import app.nps.prefs.NpsPrefsManager
import app.api.feedback.FeedbackApi
import app.api.feedback.HttpClientConfigurer
import app.nps.data.NpsRepository
import app.nps.ContextHolder
import app.nps.NpsAppNameResolver
import app.nps.NpsPrefsCache
import app.nps.NpsPrefsHolder
import app.nps.NpsPrefsReader
import app.nps.NpsPrefsSource
import app.nps.NpsPrefsStore
import app.nps.NpsPrefsWriter
import app.nps.NpsPromptEligibility
import app.nps.NpsReminderScheduler
import app.nps.NpsSurveySubmitter
import app.environment.Environment2 as Environment
import app.nps.model.NpsConfig
import app.di.DiEnvironments
import com.google.gson.Gson
import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor
import retrofit2.converter.gson.GsonConverterFactory
import android.content.Context
import android.content.pm.ApplicationInfo
import java.time.Duration
import kotlin.reflect.KClass
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class FeedbackClient(
    context: Context,
    val callback: suspend () -> NpsConfig,
    xApiKey: String,
    version: Int,
    apiType: Environment
) {

    /**
     * Holding the application context rather than the passed one keeps an Activity from being
     * retained by the long-lived helpers.
     */
    private val appContext = context.applicationContext

    private val api: FeedbackApi = run {
        // The configurer receives the builder after the timeouts and debug interceptors are set
        // and before build(), so its changes are part of the built client.
        val configurer = HttpClientConfigurer(xApiKey, version)
        val timeout = Duration.ofMinutes(1L)
        val builder = OkHttpClient.Builder()
            .connectTimeout(timeout)
            .readTimeout(timeout)
            .writeTimeout(timeout)
        // Extra request logging only for debuggable builds
        if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            listOf<Interceptor>(
                OkHttpProfilerInterceptor(),
                HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
            ).forEach { builder.addInterceptor(it) }
        }
        configurer.invoke(builder)
        val okHttpClient = builder.build()

        // The feedback service (https://feedback-service-api.example, -stage for STAGE) can't be reached
        // here: the base URL is the setting feedback.server.url, by default the app server's
        // (app.server.url), whose stand-in answers POST /v2/user/feedback.
        val baseUrl = System.getProperty("feedback.server.url", DiEnvironments.ENVIRONMENTS.first().baseUrl)

        // This runs inside the property initializer, so constructing a FeedbackClient builds the
        // OkHttp client and Retrofit service at once.
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(okHttpClient)
            .build()
            .create(FeedbackApi::class.java)
    }

    /**
     * One manager is shared by every preference helper this client creates, so they all see the
     * same stored values.
     */
    private val repository = NpsPrefsManager(context)

    /**
     * The cast to T is unchecked, so the caller must ask for a T matching kClazz; any class not
     * listed throws.
     */
    fun <T : Any> createInteractor(kClazz: KClass<*>): T {
        val manager = repository
        @Suppress("UNCHECKED_CAST")
        return when (kClazz) {
            NpsPrefsCache::class -> NpsPrefsCache(manager)
            NpsPrefsHolder::class -> NpsPrefsHolder(manager)
            NpsPromptEligibility::class -> NpsPromptEligibility(manager)
            NpsReminderScheduler::class -> NpsReminderScheduler(manager)
            NpsPrefsStore::class -> NpsPrefsStore(manager)
            NpsAppNameResolver::class -> NpsAppNameResolver(manager)
            NpsPrefsWriter::class -> NpsPrefsWriter(manager)
            NpsPrefsSource::class -> NpsPrefsSource(manager)
            ContextHolder::class -> ContextHolder(appContext)
            // Each call makes a new NpsRepository over the shared api and passes the suspend
            // callback itself, not an NpsConfig value.
            NpsSurveySubmitter::class -> NpsSurveySubmitter(
                repository = NpsRepository(api),
                context = appContext,
                npsConfigProvider = callback
            )

            NpsPrefsReader::class -> NpsPrefsReader(manager)
            else -> error(IllegalArgumentException("Unsupported interactor type $kClazz"))
        } as T
    }

    companion object {
        /**
         * The constructor never assigns this, so it stays null until code elsewhere sets it.
         */
        var instance: FeedbackClient? = null
    }
}
