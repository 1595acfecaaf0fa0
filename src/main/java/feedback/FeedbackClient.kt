package feedback

import Jm.NpsPrefsManager
import Km.FeedbackApi
import Km.HttpClientConfigurer
import Nm.NpsRepository
import Om.ContextHolder
import Om.NpsAppNameResolver
import Om.NpsPrefsCache
import Om.NpsPrefsHolder
import Om.NpsPrefsReader
import Om.NpsPrefsSource
import Om.NpsPrefsStore
import Om.NpsPrefsWriter
import Om.NpsPromptEligibility
import Om.NpsReminderScheduler
import Om.NpsSurveySubmitter
import Qm.Environment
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
    val callback: (FeedbackResult) -> Unit,
    xApiKey: String,
    version: Int,
    apiType: Environment
) {

    /**
     * Kept instead of the passed context so interactors built later do not hold on to an Activity.
     */
    private val appContext = context.applicationContext

    private val api: FeedbackApi = run {
        val configurer = HttpClientConfigurer(xApiKey, version)
        // The same one-minute limit applies separately to connect, read and write.
        val timeout = Duration.ofMinutes(1L)
        val builder = OkHttpClient.Builder()
            .connectTimeout(timeout)
            .readTimeout(timeout)
            .writeTimeout(timeout)
        // Extra request logging only for debuggable builds
        if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            listOf<Interceptor>(
                j9.a_2(),
                HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
            ).forEach { builder.addInterceptor(it) }
        }
        configurer.invoke(builder)
        val okHttpClient = builder.build()

        val baseUrl = when (apiType) {
            Environment.PROD -> "https://feedback-service-api.example"
            Environment.STAGE -> "https://feedback-service-api-stage.example"
        }

        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(Fk.a_2(F8.g_2()))
            .client(okHttpClient)
            .build()
            .create(FeedbackApi::class.java)
    }

    private val repository = NpsPrefsManager(context)

    fun <T : Any> createInteractor(kClazz: KClass<*>): T {
        val manager = repository
        // The cast is unchecked, so the caller's T must match kClazz. A mismatch fails with
        // ClassCastException where the result is used, not here.
        @Suppress("UNCHECKED_CAST")
        return when (kClazz) {
            // Every call builds a new interactor, but all share the one NpsPrefsManager held by
            // this client.
            NpsPrefsCache::class -> NpsPrefsCache(manager)
            NpsPrefsHolder::class -> NpsPrefsHolder(manager)
            NpsPromptEligibility::class -> NpsPromptEligibility(manager)
            NpsReminderScheduler::class -> NpsReminderScheduler(manager)
            NpsPrefsStore::class -> NpsPrefsStore(manager)
            NpsAppNameResolver::class -> NpsAppNameResolver(manager)
            NpsPrefsWriter::class -> NpsPrefsWriter(manager)
            NpsPrefsSource::class -> NpsPrefsSource(manager)
            ContextHolder::class -> ContextHolder(appContext)
            // This is the only interactor given the network API and the result callback. Each call
            // wraps the API in a fresh NpsRepository.
            NpsSurveySubmitter::class -> NpsSurveySubmitter(
                repository = NpsRepository(api),
                context = appContext,
                callback = callback
            )

            NpsPrefsReader::class -> NpsPrefsReader(manager)
            else -> error(IllegalArgumentException("Unsupported interactor type $kClazz"))
        } as T
    }

    companion object {
        var instance: FeedbackClient? = null
    }
}
