/*
 * Registers a new customer with the RetenoClient only when the client has no user id yet. The sync
 * awaits the Firebase push token, draws a random bucket from 0 to 9 and maps the measurement
 * system to unit strings. It then sends these values, with language and platform, as profile
 * fields through saveCustomer, and afterwards stores the bucket in the onboarding preferences.
 */
package app.profile.sync

import analytics.AnalyticsManager
import app.datastore2.writeValue
import app.event.Channel
import app.event.Field
import app.gender.ProfileAttribute as AttributeKeys
import app.onboarding5.OnboardingPreferencesStore
import app.reteno.RetenoClient
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.tasks.await
import units2.MeasurementSystem

class ProfileUploader(
    private val retenoClient: RetenoClient,
    private val analyticsManager: AnalyticsManager,
    private val prefsManager: OnboardingPreferencesStore,
) {

    suspend fun syncProfile(unitSystem: MeasurementSystem) {
        // A non-null user id counts as an existing customer, so the whole sync, including the
        // random draw, is skipped and nothing is written.
        val isCustomerExists = retenoClient.getUserId() != null
        if (isCustomerExists)
            return

        val pushToken = FirebaseMessaging.getInstance().token.await()

        // The bucket is uniform in 0..9; a draw of 7 is sent as the string "7" and stored as the
        // int 7.
        val abControl = Random.nextInt(10)
        val channel = Channel.Push(
            token = pushToken,
        )
        val uid = analyticsManager.getAppsFlyerUid()
        val lang = Locale.getDefault().language
        val weightUnits = when (unitSystem) {
            MeasurementSystem.METRIC -> "kg"
            MeasurementSystem.IMPERIAL -> "lbs"
        }
        val heightUnits = when (unitSystem) {
            MeasurementSystem.METRIC -> "cm"
            MeasurementSystem.IMPERIAL -> "inch"
        }
        val fields = listOf(
            Field(AttributeKeys.APPSFLYER_ID, uid),
            Field(AttributeKeys.AB_CONTROL, abControl.toString()),
            Field(AttributeKeys.LANG, lang),
            Field(AttributeKeys.CREATED_ON, "android"),
            Field(AttributeKeys.WEIGHT_UNITS, weightUnits),
            Field(AttributeKeys.HEIGHT_UNITS, heightUnits),
        )
        retenoClient.saveCustomer(
            channel,
            emptyList(),
            fields,
        )
        // This runs only after saveCustomer returns, so if that call throws, the bucket is not
        // stored.
        prefsManager.abControlFlow.writeValue(abControl)
    }

    companion object {
        const val DEFAULT_AB_CONTROL = 0
    }
}
