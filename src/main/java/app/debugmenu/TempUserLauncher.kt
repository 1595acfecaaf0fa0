/*
 * For each signal it receives, this flow collector opens the debug temp-user activity, first
 * confirming that its coroutine has not been cancelled.
 */
package app.debugmenu

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity as AppContext
import app.function.UserSessionManager
import com.bralerio.onboarding.ui.debug.DebugTempUserActivity
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

internal class TempUserLauncher(
    private val item: DebugMenuViewModel,
    private val context: AppContext,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        currentCoroutineContext().ensureActive()
        // The view model's environment (its session manager) is expected to be a UserSessionManager.
        (item.environment as UserSessionManager)
        // Unlike SplashRestarter, the current activity is not finished, so it stays on the back
        // stack.
        context.startActivity(Intent(context, DebugTempUserActivity::class.java))
    }
}
