package app.compose.screen

import androidx.navigation.NavController
import app.bridelix.BrideLixPromotionArguments
import app.bridelix.BrideLixPromotionScreen
import app.navigation.PlanType
import app.navigation.compose.Destination

/**
 * Where the plan description leads a wall-pilates plan while the first_workout_promotion flag is on
 * (PlanDescriptionViewModel): the first-workout promotion of [planType] (first_workout_promotion_screen)
 * in place of the plan description, whose intro flow is over, so the promotion's close returns below it.
 */
class NavigateToTypePlanWallPilates(private val planType: PlanType) : Destination {
    override fun navigate(navController: NavController) {
        navController.popBackStack()
        BrideLixPromotionScreen.navigate(navController, BrideLixPromotionArguments(planType.key))
    }
}
