package app.function

import androidx.navigation.NavController
import app.consent.state.SolteBexSettings
import app.nav.Environment2
import app.navigation.PlanType
import app.navigation2.NavTab
import app.navigation5.onNavigateToTabClick
import app.plan2.FitnessLevelUpdater
import app.plan2.PlanInfoLoader
import app.plan2.PlanUpdater
import app.ui6.toPlanType
import app.ui6.yogaType
import app.user2.RefreshUserInteractor

/** The plan description's environment: the user's plan settings, read and changed, and the plan on the home tab. */
class SolteBexEnvironment(
    private val planInfoLoader: PlanInfoLoader,
    private val planUpdater: PlanUpdater,
    private val refreshUserInteractor: RefreshUserInteractor,
    private val fitnessLevelUpdater: FitnessLevelUpdater,
) : Environment2, SolteBexController {

    override fun navigateToPlan(navController: NavController) {
        navController.onNavigateToTabClick(NavTab.Home)
    }

    override suspend fun loadSettingsResult(): SolteBexSettings = planInfoLoader.loadPlanInfo()

    /** As the choose-plan screen's submit: an internal instructor is not kept in the settings. */
    override suspend fun updateObmeTia(plan: PlanType) {
        val settings = planInfoLoader.loadPlanInfo()
        planUpdater.generatePlan(
            settings.copy(
                planType = plan.yogaType,
                instructor = plan.toPlanType().takeIf { it?.isInternalInstructor() != true },
            ),
            false,
        )
        refreshUserInteractor.refreshUser()
    }

    override suspend fun generateNewPlanInteractor(increase: Boolean, planType: app.plan.PlanType) {
        fitnessLevelUpdater.updateFitnessLevel(increase, planType)
    }
}
