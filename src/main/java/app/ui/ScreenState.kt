package app.ui

import Nh.WorkoutComplete
import app.transport.MessagingApp

/**
 * The share screen: the chosen app ([title]), the installed apps to choose from ([items]), whether the
 * preview is asked for its picture ([selection]) and the workout shown.
 */
data class ScreenState(
    val title: MessagingApp?,
    val items: List<MessagingApp>,
    val selection: Boolean,
    val workoutComplete: WorkoutComplete,
)
