/*
 * A flow collector that restarts the app from SplashActivity on each emitted user, null included.
 * The emitted value itself is never read.
 */
package app.main.nav

import android.content.Context
import android.content.Intent
import app.onboarding11.User
import com.bralerio.ui.splash.SplashActivity
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class RestartAppCollector(val context: Context) : FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        coroutineContext.ensureActive()
        // Restart from the splash screen in a fresh task
        val intent = Intent(context, SplashActivity::class.java)
        // CLEAR_TASK only takes effect together with NEW_TASK. It finishes the activities in the
        // existing task before the splash screen starts.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }
}
