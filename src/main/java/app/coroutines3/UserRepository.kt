package app.coroutines3

import api.UserApi
import api.request.SignUpRequest
import auth.request.OtpSignInRequest
import api.response.User
import app.auth2.AuthClient
import app.datastore2.PreferenceFlowHolder
import app.auth3.TokenApi
import app.user.UserEntity
import com.bralerio.core_user.data.cache.db.PersistentDatabase
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import requests.ExchangeDeeplinkRequest
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * The signed-in user: kept locally in the Room `users` table (one row) and remotely behind [UserApi].
 */
class UserRepository(
    val api: PersistentDatabase,
    val userApi: UserApi,
    private val gson: Gson,
    private val tokenApi: TokenApi,
    private val authClient: AuthClient,
) {

    /** The old-token store of the session (the auth store's token of the app's earlier sign-in). */
    val preferences: PreferenceFlowHolder<String>
        get() = authClient.authStore.oldToken

    /** True while a user row is stored on this device. */
    fun observeUserLoggedIn(): Flow<Boolean> =
        @Suppress("UNCHECKED_CAST")
        (api.userDao().observeUser() as Flow<UserEntity?>).map { it != null }

    val userFlow: Flow<Boolean>
        get() = observeUserLoggedIn()

    /** The payment platform id of the stored user, null when there is none. */
    suspend fun getPlatformId(): Int? =
        api.userDao().getPaymentPlatform() as Int?

    // mainact
    /** Keeps the web-unsubscribe answer until cleared (WebUserSync). */
    val webUserExecutor = ResultCache()

    /** The web subscription's link (the web-unsubscribe answer, kept as WebUserSync keeps it); null when there is none. */
    suspend fun fetchCheckoutUrl(): String? =
        webUserExecutor.execute(arrayOf(), FetchResultCoroutine(this, null)) as? String

    /** Loads the user from the server and stores it locally. */
    suspend fun refresh() {
        saveUser(userApi.getUser())
    }

    /** Sends the changed fields as a JSON body, stores the user the server returns and returns it. */
    suspend fun updateUser(fieldsToUpdate: Map<String, Any?>): User {
        val body = gson.toJson(fieldsToUpdate).toRequestBody("application/json".toMediaType())
        val user = userApi.updateUser(body)
        saveUser(user)
        return user
    }

    /**
     * Trades the hash of a sign-in deep link for a session (POST auth/token/deeplink), keeps its
     * tokens, stores the user it belongs to and returns it.
     */
    suspend fun getUser(hash: String): User {
        val response = tokenApi.loginWithDeeplink(ExchangeDeeplinkRequest(hash))
        authClient.restoreWithTokens(response.access, response.refresh)
        saveUser(response.user)
        return response.user
    }

    /**
     * Signs the user up (POST sign-up), keeps the new session's tokens, stores the user and
     * returns it as stored.
     */
    suspend fun signUp(request: SignUpRequest): UserEntity {
        val response = userApi.signUp(request)
        authClient.restoreWithTokens(response.access, response.refresh)
        val entity = response.user.toEntity()
        api.userDao().upsertUser(entity)
        return entity
    }

    // onboard6
    /**
     * Signs up the user the web funnel made (POST full-funnel/sign-up), keeps the new session's tokens,
     * stores the user and returns it.
     */
    suspend fun signUpWithFunnel(request: api.request.WellfunnelSignUpRequest): User {
        val response = userApi.signUpWithFunnel(request)
        authClient.restoreWithTokens(response.access, response.refresh)
        saveUser(response.user)
        return response.user
    }

    /** Signs in with e-mail and password (POST /auth/sign-in), keeps the session's tokens, stores the user and returns it. */
    suspend fun signIn(email: String, password: String, retenoUserId: Long?): User {
        val response = userApi.signIn(OtpSignInRequest(email, password, retenoUserId))
        authClient.restoreWithTokens(response.access, response.refresh)
        saveUser(response.user)
        return response.user
    }

    /** The session's token store; log-out resets it (StreamLoader). */
    internal val source: app.auth2.TokenStore
        get() = authClient.authStore

    /** The same token store, as the debug menu reads it (its user key). */
    internal val store: app.auth2.TokenStore
        get() = authClient.authStore

    /** Log-out's step (StreamLoader): the device's user row is dropped, so the user's observers see none. */
    suspend fun load() = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { api.userDao().prepareTransaction() }

    private suspend fun saveUser(user: User) {
        api.userDao().upsertUser(user.toEntity())
    }
}

/** The user as the `users` table keeps it. */
fun User.toEntity(): UserEntity {
    val user = this
    return UserEntity(
        id = user.id,
        dateOfBirth = user.dateOfBirth?.let(::toEpochMillis),
        fitnessLevel = user.fitnessLevel,
        gender = user.gender,
        weight = user.weight,
        targetWeight = user.targetWeight,
        height = user.height,
        email = user.email,
        firstName = user.firstName,
        units = user.units,
        platform = user.platform,
        paymentPlatform = user.paymentPlatform,
        problemZones = user.problemZones,
        hasExtraPurchases = user.hasExtraPurchases,
        isActiveSolteBex = user.isActiveSolteBex,
        retenoContactId = user.retenoContactId,
        initialSetup = user.initialSetup,
        createdAt = user.createdAt?.let(::toEpochMillis),
        firstLoginAt = user.firstLoginAt?.let(::toEpochMillis),
        publicId = user.publicId,
    )
}

/** Server times are "yyyy-MM-dd HH:mm:ss" in UTC; the table keeps epoch millis. */
private fun toEpochMillis(text: String): Long =
    LocalDateTime.parse(text, SERVER_TIME).toInstant(ZoneOffset.UTC).toEpochMilli()

private val SERVER_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
