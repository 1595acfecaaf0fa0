/*
 * Sends analytics calls (events, user id, user properties, resets) to a fixed set of providers,
 * one at a time, through a single actor on Dispatchers.IO. Until setUp has built the provider
 * list, each call is kept as an ActionRule and replayed, filtered by its provider set, once setup
 * runs. Setup is queued from init when the licence preference is true, or later through
 * initialize(). readyDeferred completes at the end of setUp, and flush() waits until the queue has
 * drained.
 */
package analytics

import android.content.Context
import deeplink.DeepLinkLoader as AppsFlyerConfig
import app.deeplink.DeepLinkHandler as AppsFlyerListener
import app.analytics4.AnalyticsPlugin as Interceptor
import app.analytics4.InterceptorChain
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import lifecycle.AppLifecycle
import config.FilterConfig as AnalyticsPlugin
import prefs.AnalyticsPreferences
import app.analytics4.AnalyticsEvent2 as AnalyticsEvent
import provider.AnalyticsProvider
import app.analytics2.AnalyticsLogger as AmazonProvider
import app.analytics2.AmplitudeAnalytics as AmplitudeProvider
import app.analytics2.AppsFlyerAnalytics as AppsFlyerProvider
import app.analytics2.CrashlyticsAnalytics as BasicProvider
import app.analytics2.FirebaseAnalyticsLogger as FirebaseProvider
import app.analytics2.LoggingAnalytics as LogProvider
import app.session2.SessionAnalytics as DefaultSessionMonitor
import app.session2.SessionTracker as SessionMonitor
import startup.EventBuffer
import startup.StartupInterceptor
import startup.StartupStep
import app.debugging.DebugLogger as AnalyticsStorage

@OptIn(ObsoleteCoroutinesApi::class, FlowPreview::class)
class AnalyticsManager(
    context: Context,
    private val appsflyerApiKey: String,
    private val amplitudeApiKey: String,
    private val logTag: String,
    firebaseProviderSupplier: AppsFlyerListener? = null,
    private val config: AppsFlyerConfig? = null,
    interceptorProvider: Interceptor? = null,
    sessionMonitor: SessionMonitor = DefaultSessionMonitor(),
    private val providers: List<AnalyticsPlugin>? = null,
) {
    private val appContext: Context = context.applicationContext
    val preferenceStore: AnalyticsPreferences = AnalyticsPreferences(context)
    /**
     * Empty until setUp fills it, and that emptiness is the "not set up" check used by setUp and
     * sendToAnalytics.
     */
    private var pendingProviders: List<AnalyticsProvider> = emptyList()
    /**
     * Calls made before setup, kept in the order they ran on the actor; setUp replays and clears
     * them.
     */
    private val listeners: MutableList<ActionRule> = mutableListOf()
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    val eventBuffer: EventBuffer = EventBuffer()
    private val interceptor: InterceptorChain
    val storage: AnalyticsStorage = AnalyticsStorage(context)

    // Queued actions run one at a time, in the order they were sent
    private val eventFlow: SendChannel<suspend () -> Unit> = scope.actor {
        for (action in channel) action()
    }
    /**
     * Completed by every setUp run; awaiting it suspends indefinitely if setUp never runs.
     */
    val readyDeferred: CompletableDeferred<Unit> = CompletableDeferred()
    private var appsFlyerProvider: AppsFlyerProvider? = null

    init {
        // When interceptorProvider is given, it is wrapped in a new InterceptorChain together with
        // the base pair.
        var base = InterceptorChain(StartupStep(context), StartupInterceptor(context))
        if (interceptorProvider != null) {
            base = InterceptorChain(base, interceptorProvider)
        }
        interceptor = base
        sessionMonitor.analyticsManager = this
        // A state passes only after holding for 200 ms, and only if it differs from the last state
        // passed, so a quick toggle that ends where it started emits nothing.
        val appStates = AppLifecycle.events.debounce(200L).distinctUntilChanged()
        scope.launch {
            appStates.collect { sessionMonitor.onAppStateChanged(it) }
        }
        // With a deep link handler, the AppsFlyer provider is built eagerly and the event buffer
        // is started here; setUp then reuses this instance and does not start the buffer a second
        // time.
        if (firebaseProviderSupplier != null) {
            appsFlyerProvider = AppsFlyerProvider(context, appsflyerApiKey, storage, deepLinkHandler = firebaseProviderSupplier)
            // The actor's channel is a rendezvous channel by default, so trySendBlocking waits on
            // the constructing thread until the actor takes the action.
            eventFlow.trySendBlocking { eventBuffer.start(this, scope) }
        }
        // Providers are only set up once the licence has been accepted
        if (preferenceStore.preferences.getBoolean("pref_licence_accepted", false)) {
            // Queued after the buffer start above, so the buffer is already running when setUp
            // begins.
            eventFlow.trySendBlocking { setUp() }
        }
    }

    // Sets the providers up once the licence has been accepted; runs on the actor like every action
    suspend fun initialize() {
        eventFlow.send { setUp() }
    }

    private suspend fun setUp() {
        // Makes repeat calls cheap: a second initialize() only completes readyDeferred again and
        // returns.
        if (pendingProviders.isNotEmpty()) {
            readyDeferred.complete(Unit)
            return
        }
        val amazonProvider = AmazonProvider(appContext, storage)
        // Since the list's elements are non-null, this passes the first entry, or null when the
        // list is null or empty.
        val firebaseProvider = FirebaseProvider(appContext, providers?.firstOrNull { it != null })
        val logProvider = LogProvider(storage, logTag)
        val amplitudeProvider = AmplitudeProvider(appContext, amplitudeApiKey)
        val basicProvider = BasicProvider()
        val appsFlyer = appsFlyerProvider
            ?: AppsFlyerProvider(appContext, appsflyerApiKey, storage, config)
        // This order is the order in which every action reaches the providers.
        pendingProviders = listOf(logProvider, firebaseProvider, appsFlyer, amazonProvider, amplitudeProvider, basicProvider)
        if (appsFlyerProvider == null) {
            eventBuffer.start(this, scope)
        }
        interceptor.start(this, scope)
        // Held rules run in the order they were queued, each on its own filtered providers, so
        // nothing sent before setup is lost.
        if (listeners.isNotEmpty()) {
            for (actionRule in listeners) {
                for (provider in filterProviders(pendingProviders, actionRule.providers)) {
                    actionRule.action(provider)
                }
            }
            listeners.clear()
        }
        readyDeferred.complete(Unit)
    }

    /**
     * A null or empty set selects every provider. Providers outside the four enum types always
     * pass: for {FIREBASE}, the result is the log, Firebase and basic providers.
     */
    fun filterProviders(list: List<AnalyticsProvider>, providers: Set<Provider>?): List<AnalyticsProvider> {
        if (providers.isNullOrEmpty()) {
            return list
        }
        return list.filter {
            when (it) {
                is AmazonProvider -> providers.contains(Provider.AMAZON)
                is AmplitudeProvider -> providers.contains(Provider.AMPLITUDE)
                is AppsFlyerProvider -> providers.contains(Provider.APPSFLYER)
                is FirebaseProvider -> providers.contains(Provider.FIREBASE)
                else -> true
            }
        }
    }

    // Runs the action on the matching providers, or keeps it until they are set up
    private fun sendToAnalytics(providers: Set<Provider>? = null, action: AnalyticsProvider.() -> Unit) {
        // The check happens on the actor, so it uses the setup state at the moment the action
        // runs, not at the moment of the call.
        eventFlow.trySendBlocking {
            if (pendingProviders.isEmpty()) {
                listeners.add(ActionRule(action, providers))
            } else {
                filterProviders(pendingProviders, providers).forEach(action)
            }
        }
    }

    /** Runs [action] on every provider, in queue order, once they are set up. */
    fun enqueue(action: (AnalyticsProvider) -> Unit) = sendToAnalytics(null, action)

    fun sendEventWithPairs(event: String, vararg params: Pair<String, Any?>) {
        // No pairs gives null params rather than an empty map; with duplicate keys, mapOf keeps
        // the last value.
        val paramMap = if (params.isEmpty()) null else mapOf(*params)
        sendEvent(event, paramMap, null)
    }

    // Waits until every action sent so far has run
    suspend fun flush() {
        val done = CompletableDeferred<Unit>()
        // Because the actor runs actions in order, this completes only after every earlier action
        // has run.
        eventFlow.send { done.complete(Unit) }
        done.await()
    }

    suspend fun awaitFlush() = flush()

    /** Waits until every action sent so far, the events among them, has been handed to the providers. */
    suspend fun awaitSaved() = flush()

    /**
     * Before setUp, and without an eagerly built AppsFlyer provider, first() throws
     * NoSuchElementException.
     */
    fun getAppsFlyerUid(): String {
        val provider = appsFlyerProvider
            ?: pendingProviders.filterIsInstance<AppsFlyerProvider>().first()
        val appsFlyerUid = provider.appsFlyer.getAppsFlyerUID(provider.context)
        return appsFlyerUid.toString()
    }

    /**
     * Waiting for setUp guarantees that the provider list holds an AppsFlyer provider.
     */
    suspend fun awaitAppsFlyerUid(): String {
        readyDeferred.await()
        return getAppsFlyerUid()
    }

    fun setUserProperties(properties: Map<String, Any?>) {
        // The provider is the innermost receiver in this lambda, so the call resolves against it
        // first.
        sendToAnalytics { setUserProperties(properties) }
    }

    fun setUserProperties(vararg properties: Pair<String, Any?>) {
        setUserProperties(mapOf(*properties))
    }

    fun sendEvent(event: String, params: Map<String, Any?>? = null, providers: Set<Provider>? = null) {
        // Processing is lazy, so it happens once, on the actor, when the first matching provider
        // is reached, and that provider and any others share the result; if no provider matches,
        // the interceptor never runs.
        val eventData = lazy { interceptor.process(this, AnalyticsEvent(event, params)) }
        sendToAnalytics(providers) { logEvent(eventData.value.key, eventData.value.params) }
    }

    fun trackEvent(event: String, params: Map<String, Any?>? = null, providers: Set<Provider>? = null) = sendEvent(event, params, providers)

    fun track(event: String, params: Map<String, Any?>? = null, providers: Set<Provider>? = null) = sendEvent(event, params, providers)

    fun logEvent(event: String, params: Map<String, Any?>? = null, providers: Set<Provider>? = null) = sendEvent(event, params, providers)

    /**
     * Converts the core event type into a name and a params map and then follows the plain string
     * path.
     */
    fun track(event: analytics.core.AnalyticsEvent, providers: Set<Provider>? = null) = sendEvent(event.name, event.toParams(), providers)

    fun logEvent(event: analytics.core.AnalyticsEvent, providers: Set<Provider>? = null) = track(event, providers)

    fun trackEventWithPairs(event: String, vararg params: Pair<String, Any?>) = sendEventWithPairs(event, *params)

    fun setUserId(userId: String) {
        sendToAnalytics { setUserId(userId) }
    }

    fun updateUserId(userId: String) = setUserId(userId)

    /** Forgets the user in every provider. */
    fun reset() = enqueue(StartAnalyticsAction)

    suspend fun awaitReady() = readyDeferred.await()

    /**
     * Only these four types can be filtered out; the log and basic providers receive every action.
     */
    enum class Provider {
        AMAZON,
        APPSFLYER,
        AMPLITUDE,
        FIREBASE
    }

    /**
     * A held call together with its provider filter, where null means all providers.
     */
    class ActionRule(
        val action: (AnalyticsProvider) -> Unit,
        val providers: Set<Provider>?,
    )
}
