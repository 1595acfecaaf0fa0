/*
 * Supplies the notifications module with user readiness, reminder config and the user id. It reads
 * them from the user profile flow, the authorization flow and remote config.
 */
package app.function

import app.notifications.AppEnvironment
import app.notifications.RemoteNotificationConfig
import app.user2.FirebaseTokenSyncInteractor as SendFirebaseMessagingTokenInteractor
import onboarding5.OnBoardingModuleInterface
import Sf.RemoteConfigRepository
import core.JsonHolder as JsonProvider
import app.user2.UserFeaturesInteractor
import app.user2.UserProfileProvider
import app.user.usecase.UserProfileUseCase
import dagger.Lazy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull

/**
 * Notifications module environment backed by the app's user, authorization
 * and remote config state.
 */
internal class UserSetupCoordinator(
    private val isUserAuthorizedInteractor: UserProfileUseCase,
    getIsUserPaidInteractor: UserFeaturesInteractor,
    onBoardingModuleInterface: OnBoardingModuleInterface,
    private val remoteConfig: RemoteConfigRepository,
    private val getUserInteractor: UserProfileProvider,
    val sendFirebaseMessagingTokenInteractor: Lazy<SendFirebaseMessagingTokenInteractor>,
) : AppEnvironment {

    /** Suspends until a user is loaded and the user is authorized. */
    override suspend fun ensureSubscription() {
        // Suspends until a non-null profile is emitted and then discards it; if the flow completes
        // without one, it returns without waiting further.
        getUserInteractor.getUserProfile().filterNotNull().firstOrNull()
        // Waits next for the first true authorization value, so the profile is always awaited
        // before authorization.
        isUserAuthorizedInteractor.isAuthorized().filter { it }.firstOrNull()
    }

    /**
     * Decodes the reminders JSON element with the shared Json instance; an element that does not
     * fit RemoteNotificationConfig makes decoding throw.
     */
    override suspend fun fetchNotificationConfig(): RemoteNotificationConfig =
        JsonProvider.json.decodeFromJsonElement(RemoteNotificationConfig.serializer(), remoteConfig.getReminders())

    /**
     * Only the first profile emission is read, so a null first value yields null instead of
     * waiting, unlike ensureSubscription.
     */
    override suspend fun fetchUserId(): Int? = getUserInteractor.getUserProfile().firstOrNull()?.id
}
