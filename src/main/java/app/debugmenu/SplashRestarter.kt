/*
 * On every signal, this flow collector relaunches the app's splash activity and closes the current
 * activity, after first checking that the coroutine is still active.
 */
package app.debugmenu

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity as AppContext
import app.function.UserSessionManager
import com.bralerio.ui.splash.SplashActivity
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

internal class SplashRestarter(
    private val item: DebugMenuViewModel,
    private val activity: AppContext,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Throws CancellationException if the collecting coroutine was cancelled, so no activity
        // starts.
        currentCoroutineContext().ensureActive()
        // The view model's environment (its session manager) is expected to be a UserSessionManager.
        (item.environment as UserSessionManager)
        activity.startActivity(Intent(activity, SplashActivity::class.java))
        activity.finish()
    }
}
