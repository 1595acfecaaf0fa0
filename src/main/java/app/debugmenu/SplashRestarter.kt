package app.debugmenu

import android.content.Intent
import app.base.AppContext
import app.function.UserSessionManager
import com.bralerio.ui.splash.SplashActivity
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

internal class SplashRestarter(
    private val item: ItemPoint,
    private val activity: AppContext,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // If the collecting coroutine was cancelled, this throws, so no restart follows
        // cancellation.
        currentCoroutineContext().ensureActive()
        // The item's session manager is expected to be a UserSessionManager.
        (item.sessionManager as UserSessionManager)
        activity.startActivity(Intent(activity, SplashActivity::class.java))
        // finish() runs only after the splash launch is requested, so the current screen closes
        // last.
        activity.finish()
    }
}
