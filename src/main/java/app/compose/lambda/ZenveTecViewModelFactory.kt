package app.compose.lambda

import androidx.navigation.NavController
import app.analytics.plan.PlanScreenSource
import app.environment.AppEnvironment
import app.user2.UserProfileProvider

/** Builds the choose-plan screen's view model for the source the screen was opened from. */
fun interface ZenveTecViewModelFactory {
    fun create(source: PlanScreenSource): ZenveTecViewModel
}

/** The user, as the profile provider observes it. */
internal operator fun UserProfileProvider.invoke() = getUserProfile()

/**
 * After the plan was changed: closes the confirmation and the choose-plan screen under it.
 */
internal fun AppEnvironment.navigateBack(navController: NavController) {
    navController.popBackStack()
    navController.popBackStack()
}
