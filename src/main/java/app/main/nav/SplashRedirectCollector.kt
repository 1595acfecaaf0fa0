/*
 * A collector that sends the user back to SplashActivity on every Boolean emission, true or false
 * alike, after checking that its coroutine is still active.
 */
package app.main.nav

import android.content.Context
import android.content.Intent
import com.bralerio.ui.splash.SplashActivity
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class SplashRedirectCollector(val context: Context) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        coroutineContext.ensureActive()
        // Restart from the splash screen in a fresh task
        val intent = Intent(context, SplashActivity::class.java)
        // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK then finishes
        // the activities already in that task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }
}
