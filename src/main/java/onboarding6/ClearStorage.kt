package onboarding6

import app.datastore2.writeValue

/**
 * The web funnel finished with its data (the JSON its onFunnelFinished gave): the data is stored as the
 * funnel's temporary user, which completeSignUp sends as funnel_data and reads back for the sign-up
 * analytics, and which the view model's init retries with when this sign-up did not get through. Sign-up
 * then wipes the funnel's web storage and the stored data; only after it succeeds does the continue event
 * fire, as for signUp().
 */
class ClearStorage(private val vm: OnboardingViewModel, private val funnelDataJson: String) {

    suspend fun run() {
        vm.clearWellfunnelDataInteractor.prefs.wellFunnelTempUserFlow.writeValue(funnelDataJson)
        vm.completeSignUp(funnelDataJson)
        vm.continueEvents.emit(Unit)
    }
}
