package tech.torravel.fitapps_debugmenu.services.screen_recorder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.notification.DebugPrefs
import viewmodel.CoroutineViewModel

class RecorderViewModel(
    val debugPrefManager: DebugPrefs,
) : CoroutineViewModel() {
    val eventChannel = MutableSharedFlow<Unit>()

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
