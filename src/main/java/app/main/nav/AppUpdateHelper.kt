/*
 * Runs an in-app update through Play Core's AppUpdateManager. requestUpdate stores the requested
 * Outcome, adds the lifecycle observer to the activity and fetches AppUpdateInfo asynchronously.
 * On success it passes that info to launchUpdateFlow, which starts the flow through the
 * activity-result launcher registered when the helper was built. The context must be a
 * ComponentActivity, or the casts throw.
 */
package app.main.nav

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleEventObserver
import app.remoteconfig3.NoneOutcome
import app.remoteconfig3.Outcome
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.common.IntentSenderForResultStarter

class AppUpdateHelper(val context: Context, val appUpdateManager: AppUpdateManager) {

    /**
     * Holds the last type passed to requestUpdate or launchUpdateFlow, and stays NoneOutcome until
     * one of them runs.
     */
    var updateType: Outcome = NoneOutcome

    /**
     * Gets the install-state callbacks and holds a reference back to this helper, so it can reach
     * appUpdateManager.
     */
    val stateListener = UpdateStateListener(this)
    val lifecycleObserver: LifecycleEventObserver = compose.effects.LifecycleEventHandler(this, 4) // cover17

    /**
     * This is registered during construction, so the helper must be built before the activity
     * reaches STARTED, or registerForActivityResult throws. The result callback is empty, so how
     * the update dialog ends is not handled here.
     */
    val updateLauncher = (context as ComponentActivity)
        .registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        }

    fun requestUpdate(updateType: Outcome) {

        this.updateType = updateType

        // NoneOutcome is still stored above, but it adds no observer and fetches nothing.
        if (updateType != NoneOutcome) {

            val activity = context as ComponentActivity

            activity.lifecycle.addObserver(lifecycleObserver)
            // appUpdateInfo is a Task, and its listeners run when it completes, so
            // launchUpdateFlow runs later rather than inside this call.
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener { info ->
                launchUpdateFlow(info, updateType)
            }
            // A failed fetch is dropped, so no flow is launched and the caller is not told.
            appUpdateInfoTask.addOnFailureListener {
            }
        }
    }

    fun launchUpdateFlow(info: AppUpdateInfo, updateType: Outcome) {
        this.updateType = updateType
        val requested = updateType.kind
        // updateType.kind selects the update type; the starter ignores its request code and flags
        // and launches through updateLauncher instead.
        appUpdateManager.startUpdateFlowForResult(
            info,
            IntentSenderForResultStarter { intent, _, _, _, _, _, _ ->
                updateLauncher.launch(IntentSenderRequest.Builder(intent).setFlags(0, 0).build())
            },
            AppUpdateOptions.defaultOptions(requested),
            0
        )
    }

    companion object {

        const val UNSET: Int = 0
    }
}
