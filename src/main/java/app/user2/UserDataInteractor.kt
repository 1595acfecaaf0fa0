package app.user2

import app.coroutines3.UserRepository
import app.datastore2.writeValue
import app.userpreferences.UserPreferences

/**
 * Exposes the user repository; keeps the user's billing currency (sent with sign-up and profile
 * saves) in the user preferences.
 */
class UserDataInteractor(
    val repository: UserRepository,
    private val userPreferences: UserPreferences,
) {
    /** Stores [currencyCode]; null deletes it. */
    suspend fun setCurrencyCode(currencyCode: String?) {
        writeValue(userPreferences.currencyCodePreference, currencyCode)
    }
}
