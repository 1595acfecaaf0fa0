package app.user2

import api.request.FunnelSignUpRequest
import app.coroutines3.UserRepository
import app.environment.AppEnvironment
import app.onboarding11.User
import app.profile.toUser
import app.userpreferences.UserPreferences
import com.google.gson.Gson
import com.google.gson.JsonObject

class SaveUserProfileInteractor(
    private val repository: UserRepository,
    private val prefs: UserPreferences,
    private val userEnvironment: AppEnvironment
) {
    suspend fun saveUserProfile(
        funnelDataJson: String,
        availablePromoOffers: Int?,
        delayedPromoEventTime: Long?
    ): User {
        // All app data is read before the request, so the Firebase token fetch suspends first.
        val appsFlyerUid: String = userEnvironment.analyticsTracker.appsFlyerUid

        val currencyCode = prefs.currencyCodePreference.loadValue()

        val request = FunnelSignUpRequest(
            appData = FunnelSignUpRequest.AppData(
                appsflyerId = appsFlyerUid,
                availablePromoOffers = availablePromoOffers,
                firebaseToken = userEnvironment.fetchFirebaseToken(),
                currencyCode = currencyCode,
                delayedPromoEventTime = delayedPromoEventTime
            ),
            funnelData = Gson().fromJson(funnelDataJson, JsonObject::class.java)
        )
        val user = repository.updateProfile(request)
        return toUser(user)
    }
}
