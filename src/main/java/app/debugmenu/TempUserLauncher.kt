package app.debugmenu

import android.content.Intent
import app.base.AppContext
import app.function.UserSessionManager
import com.bralerio.onboarding.ui.debug.DebugTempUserActivity
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

internal class TempUserLauncher(
    private val item: ItemPoint,
    private val context: AppContext,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // If the collecting coroutine was cancelled, this throws, so no activity starts after
        // cancellation.
        currentCoroutineContext().ensureActive()
        // The item's session manager is expected to be a UserSessionManager.
        (item.sessionManager as UserSessionManager)
        // Reached only if the cast above succeeded, because a failed cast throws first.
        context.startActivity(Intent(context, DebugTempUserActivity::class.java))
    }
}
