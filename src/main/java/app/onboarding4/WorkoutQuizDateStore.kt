package app.onboarding4

import app.prefs.AppPreferencesHolder
import viewmodel.CoroutineViewModel

/**
 * View model holding the preferences used to record when the workout quiz was shown.
 */
open class WorkoutQuizDateStore(
    val setWorkoutQuizShowedDate: AppPreferencesHolder
) : CoroutineViewModel()
