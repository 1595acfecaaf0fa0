package tech.torravel.fitapps_debugmenu.services.screen_recorder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.notification.DebugPrefs
import viewmodel.CoroutineViewModel

class RecorderViewModel(
    private val debugPrefManager: DebugPrefs,
) : CoroutineViewModel() {
    private val eventChannel = MutableSharedFlow<RecordingEvent>()

    val events = eventChannel.asSharedFlow()

    class Factory(
        private val debugPrefManager: DebugPrefs,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = RecorderViewModel(
            debugPrefManager = debugPrefManager,
        ) as T
    }

    companion object
}
