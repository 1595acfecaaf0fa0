/*
 * Covers e-mail login two ways. The first test wires a LoginViewModel by hand to a StandInServer
 * and reads the server's log as the mailbox, counting the mails each click sends. The second opens
 * the real AuthActivity through AppDriver and reads the field's error from Compose semantics
 * instead of screen text.
 */
package app.login

import analytics.AnalyticsManager
import analytics.AnalyticsTracker
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import app.di.AppComponent
import app.di2.RetrofitProvider
import app.environment.Environment
import app.login.domain.SendEmailInteractor
import app.login2.LoginEvent
import app.login2.Navigate
import app.login2.OnLoginClick
import com.bralerio.YogaApp
import com.bralerio.auth.ui.AuthActivity
import java.util.logging.Handler
import java.util.logging.LogRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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

/**
 * Job 5: log in with e-mail — the server mails a temporary password and the code screen opens; a valid address typed
 * after an invalid one clears the field's error.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    /**
     * One server and one view model serve both addresses, so the invalid one is shown to send
     * nothing before the valid one goes out.
     */
    @Test
    fun validEmailIsTrimmedAndSentWhileInvalidOneOnlyFlagsTheField() = runBlocking {
        val server = StandInServer.start(0)
        System.setProperty("app.server.url", server.baseUrl())
        val mails = mutableListOf<String>()
        // Every message the server logs is kept; mails appear as log lines, so counting lines
        // counts mails.
        StandInServer.LOG.addHandler(object : Handler() {
            override fun publish(record: LogRecord) { mails += record.message }
            override fun flush() = Unit
            override fun close() = Unit
        })
        try {
            val app = ApplicationProvider.getApplicationContext<YogaApp>()
            val component = app.generatedComponent() as AppComponent
            // Built from the graph's module, Gson and debug environment, plus a plain
            // OkHttpClient.
            val retrofit = RetrofitProvider.createRetrofit(
                component.providersModule, component.gsonProvider.get(),
                component.debugEnvironmentProvider.get(), OkHttpClient(),
            )
            // The account the e-mail belongs to, made on the server as a sign-up would.
            OkHttpClient().newCall(
                Request.Builder().url(server.baseUrl() + "sign-up")
                    .post("""{"email":"yogi@example.com"}""".toRequestBody("application/json".toMediaType())).build(),
            ).execute().close()
            val tracker = AnalyticsTracker(AnalyticsManager(app, "", "", "test"))
            // The empty object keeps every default member of Environment; Dispatchers.IO lets the
            // send run off the test's thread.
            val viewModel = LoginViewModel(
                SendEmailInteractor(retrofit.create(api.UserApi::class.java)), tracker,
                object : Environment {}, Dispatchers.IO,
            )

            viewModel.handleEvent(LoginEvent.OnEmailChange("yogi@"))
            viewModel.handleEvent(OnLoginClick)
            // first returns as soon as a state with emailError arrives; withTimeout fails the test
            // after ten seconds.
            withTimeout(10_000) { viewModel.state.first { it.emailError } }
            // Checked only after the error shows, so the invalid click has finished without
            // sending mail.
            assertTrue(mails.none { it.contains("temporary password") })

            // Spaces on both sides: a single mail to the bare address below shows the input was
            // trimmed.
            viewModel.handleEvent(LoginEvent.OnEmailChange("  yogi@example.com "))
            viewModel.handleEvent(OnLoginClick)
            // The first effect after the valid click must be the navigation to the code screen.
            val effect = withTimeout(10_000) { viewModel.effects.first() }
            assertTrue("$effect", effect is Navigate)
            assertEquals(1, mails.count { it.startsWith("mail to yogi@example.com:") })
        } finally {
            // Stopped even when an assertion fails, so the server doesn't keep running.
            server.stop()
        }
    }

    /**
     * A fresh AppDriver is used through run, since this class doesn't extend it.
     */
    @Test
    fun typingAValidAddressClearsTheError() = AppDriver().run {
        open(Intent(ApplicationProvider.getApplicationContext(), AuthActivity::class.java))
        // "yogi@" has no domain, so Continue should flag the field instead of sending.
        play("wait:2000;type:yogi@;tap:Continue;wait:1000")
        // The field shows its error state alone (no text of its own): Material's error description.
        fun errors() = composeNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Error) }
        // Exactly one node carries the error.
        assertEquals(screenTexts().toString(), 1, errors().size)
        play("type:yogi@example.com;wait:1000")
        // The valid address alone clears the error, with no second tap on Continue.
        assertEquals(screenTexts().toString(), emptyList<String>(), errors())
    }
}
