package app.function

import androidx.navigation.NavController
import app.consent.state.SolteBexSettings
import app.navigation.PlanType

/** The part of the app environment that opens the user's plan. */
interface SolteBexController {
    fun navigateToPlan(navController: NavController)

    // mellera: what the plan description (app.compose.screen.PlanDescriptionViewModel) asks of it
    /** The user's plan settings. */
    suspend fun loadSettingsResult(): SolteBexSettings

    /** Makes [plan] the user's plan: its style and instructor go into the settings, whose plan is generated anew. */
    suspend fun updateObmeTia(plan: PlanType)

    /** Fetches the user's plan of [planType] again, one level up when [increase]. */
    suspend fun generateNewPlanInteractor(increase: Boolean, planType: app.plan.PlanType)
    // mellera end
}
