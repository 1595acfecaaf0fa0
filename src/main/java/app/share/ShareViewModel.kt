/*
 * Keeps the share screen's state and its one-time results: state holds the chosen app (title), the
 * found apps (items), a selection flag and the completed workout, while effects carries results
 * the screen acts on once. onAppsFound fills the list, and onAction changes the choice. On a taken
 * picture, onAction saves the picture through saveTask and sends the app paired with the file,
 * which stays in pictureFile for later deletion.
 */
package app.share

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import Nh.WorkoutComplete
import app.coroutine2.ParamDispatchTask
import app.transport.MessagingApp
import app.ui.ScreenEvent
import app.ui.ScreenState
import app.ui.ShareResult
import java.io.File
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The share screen: the preview's picture is saved by [saveTask] and shared to the chosen app; [task]
 * deletes it once the app returns (ClearPictureCoroutine).
 */
class ShareViewModel(
    workoutComplete: WorkoutComplete,
    private val saveTask: ParamDispatchTask,
    val task: ParamDispatchTask,
) : ViewModel() {
    var pictureFile: File? = null

    private val mutableState = MutableStateFlow(ScreenState(null, emptyList(), false, workoutComplete))
    val state: StateFlow<ScreenState> = mutableState
    /**
     * The buffered channel lets trySend in onAction succeed with no collector while room remains,
     * and receiveAsFlow hands each result to only one collector.
     */
    private val results = Channel<ShareResult>(Channel.BUFFERED)
    val effects = results.receiveAsFlow()

    /** The installed apps; the first is chosen. */
    fun onAppsFound(apps: List<MessagingApp>) {
        // An app already chosen is kept, so only the first list fills the choice; an empty list
        // leaves it null.
        mutableState.update { it.copy(title = it.title ?: apps.firstOrNull(), items = apps) }
    }

    fun onAction(event: Any?): Any? {
        when (event) {
            ScreenEvent.New -> results.trySend(ShareResult.Failure { it.popBackStack() })
            ScreenEvent.FilterChanged -> if (mutableState.value.title != null) mutableState.update { it.copy(selection = true) }
            is ScreenEvent.AppSelected -> mutableState.update { it.copy(title = event.app) }
            is ScreenEvent.PictureTaken -> {
                mutableState.update { it.copy(selection = false) }
                // The selection flag is cleared before this check, so it is off even when no app
                // is chosen and the handler returns early.
                val app = mutableState.value.title ?: return Unit
                viewModelScope.launch {
                    // A null file ends the launch with no result sent and pictureFile unchanged.
                    val file = saveTask.runWith(event.bitmap as Bitmap) as File? ?: return@launch
                    pictureFile = file
                    results.send(ShareResult.Success(app to file))
                }
            }
        }
        return Unit
    }
}
