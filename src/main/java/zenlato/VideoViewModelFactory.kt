package zenlato

import app.di.AppComponent
import app.di.ViewModelComponentImpl
import app.navigation.WorkoutPoint
import app.ui5.VideoViewModel

/** Builds the workout player screen's view model for the WorkoutPoint the screen was opened with. */
class VideoViewModelFactory(private val component: AppComponent) {
    fun create(point: WorkoutPoint): VideoViewModel = ViewModelComponentImpl.videoViewModel(component, point)
}
