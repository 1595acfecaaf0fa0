package app.di

import app.feedback.WorkoutCompleteViewModel
import Nh.WorkoutComplete

/** The workout complete screen's (workout_complete) way into the graph: its view model factory. */
interface ViewModelFactoryEntryPoint {
    fun feedbackViewModelFactory(): FeedbackViewModelFactory
}

fun interface FeedbackViewModelFactory {
    fun create(workoutComplete: WorkoutComplete, isBrideLix: Boolean, isMeditation: Boolean): WorkoutCompleteViewModel
}
