/*
 * Restarts the app on each emitted event by starting its package's launch intent from the given
 * activity. ensureActive skips this once collection is cancelled.
 */
package app.screenrecorder

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class RelaunchCollector(
    private val activity: AppCompatActivity
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        currentCoroutineContext().ensureActive()
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
        activity.startActivity(intent)
    }
}
