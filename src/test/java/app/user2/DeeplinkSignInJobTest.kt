package app.user2

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth2.AuthClient
import app.auth3.TokenApi
import app.coroutines3.UserRepository
import app.di.AppComponent
import app.di2.RetrofitProvider
import com.bralerio.YogaApp
import com.bralerio.core_user.data.cache.db.PersistentDatabase
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** Job 3: sign in via an AppsFlyer "auth" link — its sub2 hash is traded for the account's session. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkSignInJobTest {

    @Test
    fun theLinkHashSignsInStoresTheUserAndKeepsTheTokens() = runBlocking {
        val server = StandInServer.start(0)
        System.setProperty("app.server.url", server.baseUrl())
        val app = ApplicationProvider.getApplicationContext<YogaApp>()
        val db = Room.inMemoryDatabaseBuilder(app, PersistentDatabase::class.java).allowMainThreadQueries().build()
        try {
            val component = app.generatedComponent() as AppComponent
            val gson = component.gsonProvider.get()
            val retrofit = RetrofitProvider.createRetrofit(
                component.providersModule, gson, component.debugEnvironmentProvider.get(), OkHttpClient(),
            )
            // An account made in the web funnel, which hands out the hash of its sign-in link.
            val funnel = OkHttpClient().newCall(
                Request.Builder().url(server.baseUrl() + "full-funnel/sign-up")
                    .post("{}".toRequestBody("application/json".toMediaType())).build(),
            ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
            val authClient = AuthClient(app, server.baseUrl(), OkHttpClient())
            val repository = UserRepository(
                db, retrofit.create(api.UserApi::class.java), gson, retrofit.create(TokenApi::class.java), authClient,
            )

            val user = GetUserByIdInteractor(repository).getUser(funnel["deeplink_hash"].asString)

            val accountId = funnel.getAsJsonObject("user")["id"].asInt
            assertEquals(accountId, user.id)
            assertEquals(accountId, (db.userDao().observeUser().first() as app.user.UserEntity).id)
            assertTrue(authClient.authorizationState.first())
        } finally {
            db.close()
            server.stop()
        }
    }
}
