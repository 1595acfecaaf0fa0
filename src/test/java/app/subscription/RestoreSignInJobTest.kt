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
 * Job 15: before sign-up, Restore on the onboarding paywall finds the store's purchase (given by this test) held by
 * a user on the server (restore/android): the app takes that user's session, loads the user and opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class RestoreSignInJobTest : AppDriver() {

    @Test
    fun restoreBeforeSignUpSignsInTheHolder() = onPaywall { calls ->
        val holder = purchaseHeldByAnotherUser("token-3")
        val before = calls.size
        play("tap:Restore;wait:4000")
        assertTrue(calls.toString(), "POST /subscriptions/v1/user/restore/android -> 200" in calls.drop(before))
        assertEquals("MainActivity", activity?.javaClass?.simpleName)
        val component = (ApplicationProvider.getApplicationContext<android.app.Application>() as GeneratedComponentManager<*>)
            .generatedComponent() as AppComponent
        val user = runBlocking { component.userProfileProviderProvider.get().getUserProfile().first() }
        assertEquals(holder["user"].asJsonObject["id"].asInt, user?.id)
    }
}
