/*
 * Implements AppEnvironment by forwarding its calls to the injected collaborators. The messaging
 * token is requested only when posting notifications is allowed. The Reteno id is parsed from
 * text, and licence acceptance is passed straight through. A profile change touching gender,
 * problem zones or fitness level cleans the plan data and then refreshes recommendations. The
 * notifications module is resolved lazily, and only inside fetchFirebaseToken; no state is kept
 * between calls.
 */
package app.function

import android.os.Build
import analytics.AnalyticsTracker
import app.debugmenu2.DebugMenuInterface
import app.notifications.NotificationsModuleInterface
import app.plan.SolteBexSync
import app.preferences.AppPreferences
import app.onboarding11.ProfileField
import app.push.RetenoClient
import series3.SeriesModuleInterface
import app.timing.AcceptLicenceInteractor
import app.ui6.hasNotificationPermission
import app.environment.AppEnvironment
import web.VersionProvider
import com.google.firebase.messaging.FirebaseMessaging
import dagger.Lazy
import kotlinx.coroutines.tasks.await

/**
 * Provides the Firebase messaging token and the Reteno user id, and clears
 * profile-dependent caches when the user changes profile fields.
 */
internal class AppDataCoordinator(
    override val debugMenuInterface: DebugMenuInterface,
    private val notificationsInterface: Lazy<NotificationsModuleInterface>,
    private val seriesModuleInterface: SeriesModuleInterface,
    private val solteBexDataCleaner: SolteBexSync,
    override val installAppVersionInteractor: VersionProvider,
    private val retenoClient: RetenoClient,
    private val acceptLicenceInteractor: AcceptLicenceInteractor,
    private val prefsManager: AppPreferences,
    private val analyticsTracker: AnalyticsTracker,
) : AppEnvironment {

    /** Returns the firebase messaging token, or null when notifications permission isn't granted. */
    override suspend fun fetchFirebaseToken(): String? {
        val notificationsEnvironment = notificationsInterface.get().environment
        // Below API 33 (TIRAMISU) there is no runtime notification permission, so the
        // short-circuit counts it as granted and the context is checked only on 33 and above.
        val hasNotificationPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            notificationsEnvironment.context.hasNotificationPermission()
        return if (hasNotificationPermission) {
            // await suspends until the Firebase task completes and rethrows the task's exception
            // if it fails.
            FirebaseMessaging.getInstance().token.await()
        } else {
            null
        }
    }

    /**
     * A missing or non-numeric id gives null; "42" gives 42L.
     */
    override suspend fun fetchRetenoUserId(): Long? =
        retenoClient.getUserId()?.toLongOrNull()

    override suspend fun setLicenseAccepted() = acceptLicenceInteractor.acceptLicence()

    /** Clears profile-dependent caches when any of the changed fields affects them. */
    override suspend fun clearUserData(relevantUserProperties: Set<String>) {
        // Only these three keys matter; an empty set, or one holding only other keys, returns
        // without clearing anything.
        if (listOf(ProfileField.GENDER.key, ProfileField.PROBLEM_ZONES.key, ProfileField.FITNESS_LEVEL.key)
                .none { relevantUserProperties.contains(it) })
            return

        // Plan data is cleaned first, then the series recommendation interactor is resolved with
        // get() and invoked.
        solteBexDataCleaner.clean()
        seriesModuleInterface.updateRecommendedInteractor
            .get().invoke()
    }

}
