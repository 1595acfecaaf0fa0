/*
 * Fills the promotion state once a plan item is available. It reads the feature flags and the user
 * profile, picks a cover image for the plan's style, and builds the title and subtitle text. It
 * then writes all of these fields in a single transaction.modify call.
 */
package app.bridelix

import app.R
import app.gallatec.BrideLixPromotionState
import app.gallatec.DestinationWrapper
import app.gallatec.ProviderApi
import app.mvi.StateViewModel
import app.navigation.WorkoutStyle as YogaType
import app.training.InstructorType
import app.ui.strings.UiText
import app.ui6.toPlanType
import app.ui6.yogaType
import kotlinx.coroutines.flow.first

internal suspend fun BrideLixPromoViewModel.loadContent(transaction: StateViewModel<BrideLixPromotionState, ProviderApi, DestinationWrapper>.Transaction) {
    // With no plan item, the function returns before touching the state, which leaves the screen
    // on its placeholder.
    val planItem = environment.getSolteBexItem() ?: return
    val featureFlags = getFeatureFlagsInteractor.getFeatureFlags()
    val promotionFlag = featureFlags.brideLixPromotion
    // The when lists every style, and each cover keeps planType.key alongside the image.
    val cover = when (planType.yogaType) {
        YogaType.CLASSIC -> PlanCover(R.drawable.bg_classic_yoga_first_workout_plan, planType.key)
        YogaType.SOFA_YOGA -> PlanCover(R.drawable.bg_sofa_yoga_first_workout_plan, planType.key)
        YogaType.WALL_PILATES -> PlanCover(R.drawable.bg_wall_pilates_first_workout_plan, planType.key)
        // Chair yoga is the only style whose image depends on the instructor: it picks one of two
        // images by whether the plan maps to ANKE.
        YogaType.CHAIR_YOGA -> PlanCover(
            if (planType.toPlanType() == InstructorType.ANKE) 2131231439
            else 2131231440,
            planType.key
        )
        YogaType.SOMATIC_YOGA -> PlanCover(R.drawable.bg_somatic_yoga_first_workout_plan, planType.key)
    }
    val brideLixPlanningFlag = featureFlags.brideLixPlanning
    // Takes only the first profile emission. A null profile or a missing first name both lead to
    // the nameless title below.
    val userFirstName = getUserInteractor.getUserProfile().first()?.firstName
    val subtitle = UiText.resource(promotionFlag.subtitle)
    // A known first name is formatted into the flag's title; otherwise the flag's titleWithoutName
    // resource is used.
    val title = userFirstName?.let { UiText.formatted(promotionFlag.title, it) } ?: UiText.resource(promotionFlag.titleWithoutName)
    transaction.modify { state ->
        state.copy(
            solteBexItem = planItem,
            title = title,
            subtitle = subtitle,
            planCover = cover,
            isBrideLixPlanningFlowEnabled = brideLixPlanningFlag.isEnabled,
        )
    }
}
