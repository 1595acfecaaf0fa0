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
 * Job 15: the store (given a purchase by this test) holds a purchase that the server has under another user. Restore
 * on the promo paywall meets the server's conflict (restore-features 409), whose default answer restores the old
 * user: the app takes that user's session, approves the restore under it and reloads the user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class RestoreConflictJobTest : AppDriver() {

    @Test
    fun restoreOfAnotherUsersPurchaseSwitchesToThatUser() {
        debug.DebugMode.debugFlow.value = true
        onMainScreen { calls -> job(calls) }
    }

    private fun job(calls: List<String>) {
        StandInStore.OWNED += Purchase(
            """{"orderId":"GPA.0000-0000-0000-00002","packageName":"com.bralerio","productId":"yogago.np.one.year.36.38",""" +
                """"purchaseTime":1765900000000,"purchaseState":0,"purchaseToken":"token-2","quantity":1,"autoRenewing":true,"acknowledged":true}""",
            "signature",
        )
        // The purchase's first owner, who restored it on another phone.
        val owner = JsonParser.parseString(post("full-funnel/sign-up", "{}", null)).asJsonObject
        post("subscriptions/v1/user/restore-approved/android",
            """{"purchases":[{"token":"token-2","subscription_id":"yogago.np.one.year.36.38","acknowledged":true,"package_name":"com.bralerio"}]}""",
            owner["access"].asString)
        val menu = openMenuSection("Billing")
        tapInMenu(menu, "Show promo offer")
        menu.dialog!!.onBackPressed()
        idle(4000)
        assertTrue(screenTexts().toString(), "\$36.38" in screenTexts())
        val before = calls.size
        play("tap:Paywall 2;wait:4000")
        assertEquals(listOf(
            "POST /subscriptions/v1/user/restore-features/android -> 409",
            "POST /subscriptions/v1/user/restore-approved/android -> 200",
            "GET /user -> 200",
        ), calls.drop(before).filter { "restore" in it || "/user " in it })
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
