/*
 * An install-state listener that tells its helper's AppUpdateManager to complete the update once
 * the status reports a downloaded update. It ignores every other status.
 */
package app.main.nav

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

class UpdateStateListener(val updateHandler: AppUpdateHelper) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        val helper = updateHandler
        // 11: the update has been downloaded and can be installed
        if (state.installStatus() == 11)
            helper.appUpdateManager.completeUpdate()
    }
}
