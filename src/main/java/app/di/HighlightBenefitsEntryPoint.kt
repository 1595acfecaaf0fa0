package app.di

import app.ui.handler.WorkoutCompleteViewModel
import Nh.WorkoutComplete

/** The benefits screen's (HighlightBenefits_screen) way into the graph: its view model factory. */
interface HighlightBenefitsEntryPoint {
    fun highlightBenefitsViewModelFactory(): HighlightBenefitsViewModelFactory
}

fun interface HighlightBenefitsViewModelFactory {
    fun create(workoutComplete: WorkoutComplete): WorkoutCompleteViewModel
}
