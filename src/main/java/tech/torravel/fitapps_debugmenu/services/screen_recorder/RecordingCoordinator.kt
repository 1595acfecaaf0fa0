package tech.torravel.fitapps_debugmenu.services.screen_recorder

import android.media.projection.MediaProjectionManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import binding.RecorderServiceConnector
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import app.debugmenu.recorder.RecorderSelection
import timer.RecordingTimer

class RecordingCoordinator(
    val activity: ComponentActivity,
    val arguments: RecorderSelection,
    @JvmField val viewModelFactory: RecorderViewModel.Factory,
) {
    val viewModelProvider = ViewModelLazy(
        viewModelClass = RecorderViewModel::class,
        storeProducer = { activity.viewModelStore },
        factoryProducer = { viewModelFactory },
        extrasProducer = { activity.defaultViewModelCreationExtras },
    )

    val recordingState = lazy<RecordingTimer> {
        RecorderSizeCalculator(this).invoke() as RecordingTimer
    }

    val elapsedTimer = lazy {
        RecorderServiceConnector(activity) { activity }
    }

    val recordingLauncher = activity.registerForActivityResult(
        StartActivityForResult(),
        RecordingResultCallback(this),
    )

    init {
        val viewModel = viewModelProvider.value as RecorderViewModel

        activity.lifecycleScope.launch(EmptyCoroutineContext) {
            viewModel.events.collect {
                val projectionManager = activity.getSystemService(MediaProjectionManager::class.java)
                recordingLauncher.launch(projectionManager!!.createScreenCaptureIntent())
            }
        }
    }

    companion object
}
