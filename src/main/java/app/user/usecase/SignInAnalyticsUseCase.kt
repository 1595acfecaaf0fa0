/*
 * Signs a user in with email and password, then reports that sign-in to analytics along with
 * fetched web user analytics.
 */
package app.user.usecase

import app.coroutines3.UserRepository
import app.environment.AppEnvironment
import app.onboarding11.SessionOrigin
import app.profile.toUser
import app.user2.UserAnalyticsInteractor
import app.user2.WebUserAnalyticsFetcher

/**
 * UseCase для входа пользователя и трекинга входа.
 */
class SignInAnalyticsUseCase(
    private val userRepository: UserRepository,
    private val environment: AppEnvironment,
    private val getWebUserAnalyticsInteractor: WebUserAnalyticsFetcher,
    private val trackUserSignInInteractor: UserAnalyticsInteractor,
) {
    suspend fun trackSignIn(email: String, password: String) {
        // The Reteno user id is fetched first because the sign-in request carries it.
        val retenoUserId = environment.fetchRetenoUserId()
        val signInDto = userRepository.signIn(
            email = email,
            password = password,
            retenoUserId = retenoUserId,
        )
        // This runs only after signIn returns. If sign-in throws, the license flag, the analytics
        // fetch and the tracking are all skipped.
        environment.setLicenseAccepted()
        val userAnalytics = getWebUserAnalyticsInteractor.fetchAnalytics()
        // The sign-in is always tracked with SessionOrigin.TEMP_PASS.
        trackUserSignInInteractor.trackUser(
            user = toUser(signInDto),
            SessionOrigin.TEMP_PASS,
            webUserAnalytics = userAnalytics,
        )
    }

    /** [trackSignIn] under the call form callers use. */
    suspend operator fun invoke(email: String, password: String) = trackSignIn(email, password)
}
