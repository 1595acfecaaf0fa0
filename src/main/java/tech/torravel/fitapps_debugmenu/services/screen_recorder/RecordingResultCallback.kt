package tech.torravel.fitapps_debugmenu.services.screen_recorder

import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import binding.RecorderLifecycleObserver
import binding.RecorderServiceConnection
import callbacks.RecorderStartedCallback
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import timer.emitTicks
import timer.onTick
import timer.onTimerStopped
import timer.timerJob

class RecordingResultCallback(
    private val coordinator: RecordingCoordinator,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            RESULT_OK -> {
                // Bind to the recorder service once the lifecycle owner is available.
                val connector = coordinator.elapsedTimer.value
                val onStarted = RecorderStartedCallback(coordinator, 16)
                if (connector.lifecycleObserver == null) {
                    val connection = RecorderServiceConnection(connector, onStarted)
                    val observer = RecorderLifecycleObserver(connector, connection)
                    if (connector.lifecycleOwner == null) {
                        connector.lifecycleOwner = connector.lifecycleOwnerProvider.invoke()
                    }
                    connector.lifecycleOwner?.lifecycle?.addObserver(observer)
                    connector.lifecycleObserver = observer
                }

                val context = coordinator.activity
                val intent = Intent(context, RecorderService::class.java)
                intent.action = RecorderService.RECORDING_START
                intent.addFlags(0)
                intent.putExtra(Intent.EXTRA_INTENT, result.data)
                context.startService(intent)

                val timer = coordinator.recordingState.value
                val scope = coordinator.viewModelProvider.value.scope.scope
                timer.timerJob = flow { timer.emitTicks(this) }
                    .onEach { timer.onTick(it) }
                    .onCompletion { timer.onTimerStopped() }
                    .launchIn(scope)
            }
        }
    }
}
