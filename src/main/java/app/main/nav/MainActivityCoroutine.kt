/*
 * A suspending startup block that first hands any pending permission state to the activity's
 * syncNotificationState, skipping that step when the state is null. It then starts InitSequenceJob
 * through viewModel.launch.
 */
package app.main.nav

import permission.PermissionState
import com.bralerio.ui.main.main.MainActivity
import kotlinx.coroutines.CoroutineScope

class MainActivityCoroutine(
    private val pendingAction: PermissionState?,
    private val activity: MainActivity,
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        if (pendingAction != null)
            activity.syncNotificationState(pendingAction)
        viewModel.launch(getResult = { InitSequenceJob(viewModel)() })
    }
}
