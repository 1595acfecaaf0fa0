package app.bridelix

import androidx.annotation.DrawableRes
import androidx.navigation.NavController
import app.navigation.PlanType
import app.navigation2.ImageData
import app.onboarding11.User

// Where the first-workout promotion's buttons lead (BrideLixPromoViewModel's destinations).

/** Close: back to the screen that opened the promotion. */
internal fun NavController.closeScreen(@Suppress("UNUSED_PARAMETER") planType: PlanType) {
    popBackStack()
}

/** Practice later: the main screen's start (home), as the first-workout planning leaves. */
internal fun NavController.navigateHome() {
    popBackStack(graph.startDestinationId, false)
}

/**
 * Start and the plan card: the plan on the main screen, whose card opens its first workout (the plan's workout
 * is loaded there, not at this level).
 */
internal fun NavController.openWorkout(@Suppress("UNUSED_PARAMETER") planType: PlanType, @Suppress("UNUSED_PARAMETER") user: User?) {
    navigateHome()
}

/** The plan card's picture: a drawable, described by the plan's key. */
internal fun PlanCover(@DrawableRes res: Int, description: String) = ImageData(res, null, description)
