package app.subscription

import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import app.di.AppComponent
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInStore
import com.google.gson.JsonParser
import dagger.hilt.internal.GeneratedComponentManager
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
import org.robolectric.annotation.Config

/**
 * Job 15: before sign-up, Restore on the onboarding paywall finds the store's purchase (given by this test) held by
 * a user on the server (restore/android): the app takes that user's session, loads the user and opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class RestoreSignInJobTest : AppDriver() {

    @Test
    fun restoreBeforeSignUpSignsInTheHolder() = onPaywall { calls ->
        val owner = JsonParser.parseString(post("full-funnel/sign-up", "{}", null)).asJsonObject
        post("subscriptions/v1/user/restore-approved/android",
            """{"purchases":[{"token":"token-3","subscription_id":"yogago.np.one.year.36.38","acknowledged":true,"package_name":"com.bralerio"}]}""",
            owner["access"].asString)
        StandInStore.OWNED += Purchase(
            """{"orderId":"GPA.0000-0000-0000-00003","packageName":"com.bralerio","productId":"yogago.np.one.year.36.38",""" +
                """"purchaseTime":1765900000000,"purchaseState":0,"purchaseToken":"token-3","quantity":1,"autoRenewing":true,"acknowledged":true}""",
            "signature",
        )
        val before = calls.size
        play("tap:Paywall 2;wait:4000")
        assertTrue(calls.toString(), "POST /subscriptions/v1/user/restore/android -> 200" in calls.drop(before))
        assertEquals("MainActivity", activity?.javaClass?.simpleName)
        val component = (ApplicationProvider.getApplicationContext<android.app.Application>() as GeneratedComponentManager<*>)
            .generatedComponent() as AppComponent
        val user = runBlocking { component.userProfileProviderProvider.get().getUserProfile().first() }
        assertEquals(owner["user"].asJsonObject["id"].asInt, user?.id)
    }

    private fun post(path: String, body: String, token: String?): String {
        val request = Request.Builder().url(System.getProperty("app.server.url") + path)
            .post(body.toRequestBody("application/json".toMediaType()))
        if (token != null) request.header("auth-token", token)
        return OkHttpClient().newCall(request.build()).execute().use { it.body!!.string() }
    }
}
