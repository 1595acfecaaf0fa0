/*
 * Logs the existing-account tap and accepts the licence before emitting a navigation event.
 */
package app.onboarding8

internal suspend fun StartViewModel.iHaveAnAccountClick() {
    analyticsTracker.trackEvent("start__i_have_an_account__click")

    environment.acceptLicenceInteractor.acceptLicence()

    navigationEvents.emit(Unit)
}
