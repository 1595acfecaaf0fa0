package zenlato

import app.compose.screen.PlanDescriptionViewModel
import app.navigation.PlanType

/** What the plan description (welcome_intro_plan_screen) takes from the app's graph. */
interface PlanDescriptionEntryPoint {
    fun viewModelFactory(): PlanDescriptionViewModelFactory
}

/** Builds the plan description's view model for the plan it opens on. */
fun interface PlanDescriptionViewModelFactory {
    fun create(yogaType: PlanType, showGeneralForMale: Boolean): PlanDescriptionViewModel
}
