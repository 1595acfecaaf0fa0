package app.auth2

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.auth3.TokenApi
import app.datastore2.PreferencesHolder
import app.datastore2.loadValue
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient
import requests.RefreshTokenRequest
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's session: keeps the access and refresh tokens in [authStore] and talks to the token
 * endpoints of [baseUrl] through [okHttpClient], which carries no auth interceptors of its own.
 */
class AuthClient(
    context: Context,
    baseUrl: String,
    okHttpClient: OkHttpClient,
) {
    internal val authStore = TokenStore(context)

    private val tokenApi: TokenApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .build()
        .create(TokenApi::class.java)

    // One refresh at a time, so a refresh token is never sent twice.
    private val refreshLock = Mutex()

    /** Whether an access token is stored. */
    val authorizationState: Flow<Boolean> = authStore.tokenFlow

    /** Stores the given token pair as the session. */
    suspend fun restoreWithTokens(accessToken: String?, refreshToken: String?) {
        authStore.dataStore.edit { SaveTokensAction(authStore, accessToken, refreshToken)(PreferencesHolder(it)) }
    }

    /**
     * Trades the stored refresh token for a new pair and returns the new access token; null when
     * no refresh token is stored or the server refuses it.
     */
    suspend fun refreshAndGetAccessToken(): String? = refreshLock.withLock {
        val refreshToken = loadValue(authStore.refreshToken) as String? ?: return null
        val response = tokenApi.refreshToken(RefreshTokenRequest(refreshToken))
        val tokens = response.body()
        if (!response.isSuccessful || tokens == null) return null
        restoreWithTokens(tokens.access, tokens.refresh)
        tokens.access
    }

    /** Exchanges a token of the app's earlier sign-in for a session of its own. */
    suspend fun migrateToken(oldToken: String) {
        val response = tokenApi.migrateToken(oldToken)
        restoreWithTokens(response.access, response.refresh)
    }
}
