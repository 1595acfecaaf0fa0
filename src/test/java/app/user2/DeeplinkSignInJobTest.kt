package app.user2

import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 3: a web buyer opens the app by its "auth" link; the link's sub2 hash signs the account in and the main screen opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class DeeplinkSignInJobTest : AppDriver() {

    @Test
    fun theAuthLinksHashSignsInAndOpensTheMainScreen() = onMainScreen { calls ->
        assertTrue(calls.toString(), "POST /auth/token/deeplink -> 200" in calls)
    }
}
