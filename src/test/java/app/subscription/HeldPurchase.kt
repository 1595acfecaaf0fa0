package app.subscription

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInStore
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The store holds a yearly subscription (purchase token [token]) that a user made on the server stand-in (a web
 * sign-up) restored to their account on another phone (restore-approved). Returns that user's sign-up answer.
 */
internal fun purchaseHeldByAnotherUser(token: String): JsonObject {
    val holder = JsonParser.parseString(post("full-funnel/sign-up", "{}", null)).asJsonObject
    post("subscriptions/v1/user/restore-approved/android",
        """{"purchases":[{"token":"$token","subscription_id":"yogago.np.one.year.36.38","acknowledged":true,"package_name":"com.bralerio"}]}""",
        holder["access"].asString)
    StandInStore.OWNED += Purchase(
        """{"orderId":"GPA.0000-0000-0000-$token","packageName":"com.bralerio","productId":"yogago.np.one.year.36.38",""" +
            """"purchaseTime":1765900000000,"purchaseState":0,"purchaseToken":"$token","quantity":1,"autoRenewing":true,"acknowledged":true}""",
        "signature",
    )
    return holder
}

private fun post(path: String, body: String, token: String?): String {
    val request = Request.Builder().url(System.getProperty("app.server.url") + path)
        .post(body.toRequestBody("application/json".toMediaType()))
    if (token != null) request.header("auth-token", token)
    return OkHttpClient().newCall(request.build()).execute().use { it.body!!.string() }
}
