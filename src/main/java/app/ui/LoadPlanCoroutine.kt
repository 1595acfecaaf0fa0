package app.ui

import Rj.q
import app.deeplink2.NavigationAction
import app.environment.OnboardingFlowEnvironment
import app.mvi.StateViewModel
import app.plancreated.NavigationEffect
import app.plancreated.PlanCreatedEvent
import app.plancreated.PlanCreatedState

// Loads the user and tracks the click, then navigates to the created plan or,
// if none is set, to the plan selected in the environment.
suspend fun PersonalisedPlanViewModel.loadPlan(transaction: StateViewModel<PlanCreatedState, PlanCreatedEvent, NavigationEffect>.Transaction) {
    // The user is loaded before the click is tracked. It is used only in the fallback branch
    // below.
    val user = getUserInteractor.execute().q()
    trackSeeProgramClick()

    // A set plan takes priority and opens SolteBexScreen through NavAction kind 0.
    if (plan != null) {
        transaction.sendEffect(NavigationEffect(NavAction(this, 0)))
        return
    }

    val selection = (environment as OnboardingFlowEnvironment).getSelectedPlan()
    // This branch requires the environment to be an OnboardingFlowEnvironment, or the cast throws.
    transaction.sendEffect(NavigationEffect(NavigationAction(selection, user, this, 2)))
}
