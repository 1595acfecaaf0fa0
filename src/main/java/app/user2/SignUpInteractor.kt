/*
 * Registers a new user. It reads the stored currency and the current messaging token, maps them
 * with the user and A/B values into a request, sends the request through the repository and maps
 * the returned DTO back to a User.
 */
package app.user2

import app.coroutines3.UserRepository
import app.datastore2.loadValue
import app.datastore2.writeValue
import app.environment.UserEnvironment
import app.onboarding11.User
import app.profile.ProfileDtoMapper
import app.profile.UserParamsMapper
import app.userpreferences.UserPreferences

class SignUpInteractor(
    private val repository: UserRepository,
    private val signUpRequestMapper: UserParamsMapper,
    private val prefs: UserPreferences,
    private val userEnvironment: UserEnvironment
) {
    suspend fun signUp(
        user: User,
        abControl: Int?,
        cohort: String?,
        abTestName: String?
    ): User {

        val currencyCode = prefs.currencyCodePreference.loadValue()
        val firebaseToken = userEnvironment.fetchFirebaseToken()
        // Saving the token before sign-up means FirebaseTokenSyncInteractor later finds it
        // unchanged. A null token leaves the stored value as it is and is sent as null.
        firebaseToken?.let {
            prefs.firebaseTokenPreference.writeValue(it)
        }
        // The order follows Params, not signUp: cohort is passed last here, although it is
        // signUp's second nullable argument.
        val params = UserParamsMapper.Params(
            user,
            currencyCode,
            firebaseToken,
            abControl,
            abTestName,
            cohort
        )
        val updateUserRequest = signUpRequestMapper.transform(params)
        val userDto = repository.signUp(updateUserRequest)
        return ProfileDtoMapper.toUser(userDto)
    }
}
