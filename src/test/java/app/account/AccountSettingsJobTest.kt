package app.account

import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 43: from the Settings tab, a user without an e-mail gives the account one (PATCH user). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AccountSettingsJobTest : AppDriver() {

    @Test
    fun accountSettingsGiveTheAccountItsEmail() = onMainScreen { calls ->
        play("tap:Settings;wait:3000;tap:Account;wait:3000;tap:Enter your e-mail;type:me@mail.example;wait:500;tap:Create account;wait:3000")
        assertTrue(calls.toString(), "PATCH /user -> 200" in calls)
    }
}
