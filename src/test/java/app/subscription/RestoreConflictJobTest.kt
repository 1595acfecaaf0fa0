package app.subscription

import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import app.di.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
        val holder = purchaseHeldByAnotherUser("token-2")
        val menu = openMenuSection("Billing")
        tapInMenu(menu, "Show promo offer")
        menu.dialog!!.onBackPressed()
        idle(4000)
        assertTrue(screenTexts().toString(), "\$36.38" in screenTexts())
        val before = calls.size
        play("tap:Restore;wait:4000")
        assertEquals(listOf(
            "POST /subscriptions/v1/user/restore-features/android -> 409",
            "POST /subscriptions/v1/user/restore-approved/android -> 200",
            "GET /user -> 200",
        ), calls.drop(before).filter { "restore" in it || "/user " in it })
        val component = (ApplicationProvider.getApplicationContext<android.app.Application>() as GeneratedComponentManager<*>)
            .generatedComponent() as AppComponent
        val user = runBlocking { component.userProfileProviderProvider.get().getUserProfile().first() }
        assertEquals(holder["user"].asJsonObject["id"].asInt, user?.id)
    }
}
