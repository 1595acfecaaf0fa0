/*
 * Sends contact records, events and push-status updates to a remote HTTP API through a Retrofit
 * service that the constructor builds on OkHttp. The user's channels (email addresses and push
 * tokens) are stored as one JSON list in preferences. saveCustomer and updateSubscriptions post
 * that list and then store it, and later event, token and update calls read it back. The
 * non-suspending overrides launch their work on the client's own IO coroutine scope. logEvent and
 * updatePushStatus log exceptions instead of throwing them, while the customer-request paths let
 * them propagate to the caller.
 */
package app.push

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import app.api.ApiKeyInterceptor
import app.api.RetenoApi
import app.di.DiEnvironments
import app.event.Channel
import app.event.Event
import app.event.EventKey
import app.event.Field
import app.event.NotificationEventData
import app.event.PushKey
import app.event.PushStatus
import app.event.StandardKey
import app.prefs2.RetenoPreferences
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import contactmodel.ContactRequestKind
import contactmodel.CustomerRequest
import contactmodel.PushStatusRequest
import eventmodel.ContactRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import net.alvanex.NetworkLogInterceptor
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.TimeZone

/**
 * implementation of [RetenoClient] interface
 */
class RetenoClientImpl(
    private val context: Context,
    apiKey: String,
    private val categoryId: Int?,
    private val appId: String,
    private val listener: RetenoListener?
) : RetenoClient {

    companion object

    internal val api: RetenoApi

    init {
        // The API-key interceptor is applied only after any debug interceptors. Since OkHttp runs
        // application interceptors in the order they were added, the logging interceptors see each
        // request before ApiKeyInterceptor does.
        val configure: OkHttpClient.Builder.() -> Unit = {
            addInterceptor(ApiKeyInterceptor(apiKey))
        }
        // One minute each for the connect, read and write timeouts.
        val timeout = Duration.ofMinutes(1L)
        val builder = OkHttpClient.Builder()
            .connectTimeout(timeout)
            .readTimeout(timeout)
            .writeTimeout(timeout)
        // network logging only for debuggable builds
        if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            listOf<Interceptor>(
                NetworkLogInterceptor(),
                HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
            ).forEach { builder.addInterceptor(it) }
        }
        builder.configure()
        val client = builder.build()
        val contentType = "application/json".toMediaType()
        // If the system property is unset, the base URL is the first environment's base URL with
        // the API path appended. That value must end in a slash for Retrofit to accept it.
        api = Retrofit.Builder()
            // Reteno's server (https://api.reteno.com/api/v1/) can't be reached here: the base URL is the
            // setting reteno.server.url, by default the Reteno routes of the app server's stand-in.
            .baseUrl(System.getProperty("reteno.server.url", DiEnvironments.ENVIRONMENTS.first().baseUrl + "reteno/api/v1/"))
            .addConverterFactory(Json.asConverterFactory(contentType))
            .client(client)
            .build()
            .create(RetenoApi::class.java)
    }

    internal val storage: RetenoPreferences =
        RetenoPreferences(context)
    internal val scope = CoroutineScope(Dispatchers.IO)

    /** The Reteno SDK, whose push-token sync the log-out cleaner starts. */
    internal val reteno = com.reteno.core.Reteno()
    private val job: Job = scope.launch { migrateStorage() }

    /**
     * Returns null when no channel list has been stored yet. Otherwise it decodes the stored JSON,
     * so a malformed value throws here.
     */
    private suspend fun loadItems(): List<Channel>? {
        return storage.channelListState.loadValue()?.let {
            Json.decodeFromString<List<Channel>?>(it)
        }
    }

    /**
     * Re-posts every stored channel together with the given fields. It suspends until a channel
     * list exists in storage, and it ignores the id returned by the request.
     */
    internal suspend fun updateItems(events: List<Field>) {
        val contacts = fetchDeviceToken()
        sendRequest(contact = contacts, fields = events)
    }

    /**
     * Resolves the external user id for an event: the first stored email for StandardKey, the
     * first stored push token for PushKey, or the custom key's own value. It yields null when
     * nothing matching is stored.
     */
    private suspend fun getContactId(key: EventKey): String? = when (key) {
        StandardKey -> loadItems()
            ?.firstNotNullOfOrNull { it as? Channel.Email }?.email
        PushKey -> loadItems()
            ?.firstNotNullOfOrNull { it as? Channel.Push }?.token
        is EventKey.Custom -> key.keyValue
    }

    override suspend fun getUserId(): String? = storage.clientIdState.loadValue()?.toString()

    override fun logEvent(eventName: String, eventParams: Map<String, String?>?, keyValueType: EventKey) {
        // Sent from the client's own scope; the event carries no push token.
        scope.launch { logEvent(eventName, eventParams, keyValueType, null, false) }
    }

    override fun trackNotificationClick(pushData: NotificationEventData, interactionId: String?, keyValueType: EventKey) {
        // A null interaction id drops the click silently, without launching anything.
        interactionId ?: return
        scope.launch { trackPushOpened(pushData, interactionId, keyValueType) }
    }

    override fun trackPushEvent(pushData: NotificationEventData, interactionId: String?, keyValueType: EventKey) {
        // As with clicks, a delivery event without an interaction id is not reported.
        interactionId ?: return
        scope.launch { trackPushDelivered(pushData, interactionId, keyValueType) }
    }

    internal suspend fun logEvent(
        eventName: String,
        params: Map<String, String?>?,
        eventKey: EventKey,
        token: String?,
        withToken: Boolean
    ) {
        // Exceptions from the listener, storage or the network are logged and swallowed, so
        // callers never see a failed send.
        try {
            // the listener may replace the event; a null result keeps the original
            val event = Event(
                eventName = eventName,
                params = params,
                keyValue = getContactId(eventKey),
                withPushToken = withToken
            ).let {
                listener?.map(it) ?: it
            }
            // When neither the resolved contact id nor the listener supplies a key value, no
            // request is made.
            val keyValue = event.keyValue
            if (keyValue != null) {
                // The token is attached only when the mapped event still asks for it. The listener
                // can therefore strip it or request it.
                val pushToken = if (event.withPushToken) token else null
                api.sendEvent(
                    eventRequest = ContactRequest(
                        name = event.eventName,
                        externalUserId = keyValue,
                        data = buildProperties(pushToken, event.params ?: emptyMap())
                    )
                )
            }
        } catch (e: Exception) {
            Log.e("RetenoClientImpl", "Generate event error: $e")
        }
    }

    /**
     * Copies the caller's parameters in order, then appends PushToken, time and platform,
     * overwriting any caller keys with those names. For example, params {a=null} with token t
     * become a="", PushToken=t, the current local time, and platform=android.
     */
    private fun buildProperties(
        pushToken: String?,
        params: Map<String, String?>
    ): ArrayList<ContactRequest.Property> {
        val parameters = params.toMutableMap()
        pushToken?.let { parameters.put("PushToken", it) }
        parameters.put(
            "time",
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                .format(java.time.LocalDateTime.now())
        )
        parameters.put("platform", "android")
        return ArrayList<ContactRequest.Property>(parameters.size).apply {
            // Null parameter values are sent as empty strings.
            parameters.forEach { this.add(ContactRequest.Property(it.key, it.value ?: "")) }
        }
    }

    override suspend fun saveCustomer(
        builtIn: Channel,
        contacts: List<Channel>,
        fields: List<Field>
    ): String {
        // The built-in channel always comes first, followed by the extra contacts in the order
        // given.
        val ids = buildList {
            add(builtIn)
            contacts.forEach { add(it) }
        }
        val result = sendRequest(ids, fields)
        // A null id from the server throws before anything is stored. This means a failed save
        // leaves both the client id and the channel list unchanged.
        storage.clientIdState.writeValue(result ?: throw IllegalStateException("no id"))
        val clientIds = Json.encodeToString(ids)
        storage.channelListState.writeValue(clientIds)
        return result.toString()
    }

    /**
     * Each channel is turned into a typed contact tagged with this app's id and OS. The configured
     * category, if any, is sent as a one-element list. The device's default language and time zone
     * are added, and the id the server returns is passed back.
     */
    private suspend fun sendRequest(contact: List<Channel>, fields: List<Field>): Long? {
        val customerRequest = CustomerRequest(
            contacts = contact.map {
                when (it) {
                    is Channel.Email -> CustomerRequest.Contact(
                        type = ContactRequestKind.EMAIL.apiKey,
                        value = it.email,
                        platform = CustomerRequest.Platform(
                            appId = appId,
                            os = "android"
                        )
                    )

                    is Channel.Push -> CustomerRequest.Contact(
                        type = ContactRequestKind.PUSH_TOKEN.apiKey,
                        value = it.token,
                        platform = CustomerRequest.Platform(
                            appId = appId,
                            os = "android"
                        )
                    )
                }
            },
            fields = fields.map { field ->
                CustomerRequest.Field(
                    key = field.fieldType.id,
                    value = field.value
                )
            }, categories = categoryId?.let {
                listOf(CustomerRequest.Category(id = it))
            } ?: emptyList(),
            languageCode = Locale.getDefault().language,
            timeZone = TimeZone.getDefault().id
        )
        return withContext(Dispatchers.IO) {
            api.sendCustomerInfo(customerRequest = customerRequest)
        }
    }

    override suspend fun updateSubscriptions(subscriptions: Set<Channel>) {
        // An empty set returns early, before storage is read or any request is made.
        if (subscriptions.isEmpty()) return
        val oldSet = loadItems()?.toMutableList() ?: mutableListOf()
        subscriptions.forEach {
            // Channels already stored are skipped. A new push channel replaces every stored push
            // channel, so at most one token remains. For example, [Email(a), Push(t1)] merged with
            // {Push(t2)} becomes [Email(a), Push(t2)].
            if (it !in oldSet) {
                if (it is Channel.Push) {
                    oldSet.removeIf { contact -> contact is Channel.Push }
                }
                oldSet.add(it)
            }
        }
        // The whole merged list is posted with no fields. It is stored only afterwards, so a
        // throwing request leaves the old list in place.
        sendRequest(contact = oldSet, fields = listOf())
        storage.channelListState.writeValue(
            Json.encodeToString(oldSet)
        )
    }

    internal suspend fun updatePushStatus(
        pushId: String?,
        status: String,
        statusType: PushStatus,
    ) {
        try {
            // The timestamp is truncated to whole seconds, so the ISO offset format carries no
            // fractional part.
            val now = ZonedDateTime.now().truncatedTo(ChronoUnit.SECONDS)
            // The status string is used as the request path, and statusType supplies the type key
            // in the body.
            api.updateStatus(
                path = status,
                eventRequest = PushStatusRequest(
                    pushId,
                    statusType.apiKey,
                    DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(now)
                )
            )
        } catch (e: Exception) {
            Log.e("RetenoClientImpl", "Updating push status error: $e")
        }
    }

    private suspend fun fetchDeviceToken(): List<Channel> {
        // Waits for the first non-null stored list, so this call does not return until a customer
        // or subscription has been saved.
        val value = storage.channelListState.flow.filterNotNull().first()
        return Json.decodeFromString<List<Channel>>(value)
    }

    /**
     * Reads storage once without waiting. It returns the first push channel's token, or null when
     * nothing is stored or no push channel exists.
     */
    internal suspend fun readPushToken() =
        storage.channelListState.loadValue()?.let {
            Json.decodeFromString<List<Channel>>(it).firstOrNull { contact ->
                contact is Channel.Push
            } as? Channel.Push
        }?.token
}
