/*
 * Builds a funnel sign-up request from the AppsFlyer id, the stored currency code, the Firebase
 * token and the caller's A/B and Reteno values, sends it through the repository and returns the
 * created user mapped by toUser.
 */
package app.user2

import analytics.AnalyticsManager
import api.request.WellfunnelSignUpRequest
import app.datastore2.loadValue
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
    private val userEnvironment: AppEnvironment,
    private val analyticsManager: AnalyticsManager,
) {
    suspend fun saveUserProfile(
        funnelDataJson: String,
        abControl: Int?,
        retenoContactId: Long?
    ): User {
        val appsFlyerUid: String = analyticsManager.getAppsFlyerUid()

        // Read from preferences on every call, so the request carries whatever currency code was
        // last stored.
        val currencyCode = prefs.currencyCodePreference.loadValue()

        // funnelDataJson is parsed into a JsonObject by a new Gson instance; malformed JSON makes
        // Gson throw before the repository is called.
        val request = WellfunnelSignUpRequest(
            appData = WellfunnelSignUpRequest.AppData(
                appsflyerId = appsFlyerUid,
                abControl = abControl,
                firebaseToken = userEnvironment.fetchFirebaseToken(),
                currencyMarker = currencyCode,
                retenoContactId = retenoContactId
            ),
            funnelData = Gson().fromJson(funnelDataJson, JsonObject::class.java)
        )
        val user = repository.signUpWithFunnel(request)
        return toUser(user)
    }
}
