/*
 * Runs a one-time onboarding setup for the current user and stops at once if the profile's
 * initialSetup is already true. Otherwise it reads the web analytics branch to write one
 * onboarding preference or flag, sends that branch to tordaBexContent and refreshes the user. Only
 * when generalMaleFlow is variant C, no web analytics came back, and the user is active with plan
 * access does it regenerate the plan as chair yoga with instructor JOHN. Every path past the first
 * check ends by tracking "user_initial_setup".
 */
package onboarding

import analytics.AnalyticsManager
import app.coroutines.AwaitValueCollector
import app.coroutines.awaitValue
import app.datastore2.writeValue
import app.featureflags2.GetFeatureFlagsInteractor
import app.featureflags3.FeatureFlags
import app.navigation.WorkoutStyle
import app.onboarding11.Feature
import app.plan2.PlanInfoLoader
import app.plan2.PlanUpdater
import app.preferences.AppPreferences
import app.program.ProgramKind
import app.training.InstructorType
import app.user2.RefreshUserInteractor
import app.user2.UserFeatureObserver
import app.user2.UserProfileProvider
import app.user2.WebUserAnalyticsFetcher
import coroutines.internal.ClearNpsDataUseCase
import tordabex.TordaBexContentRequest
import preferences.FlagStore

class UserInitialSetup(
    private val getUserInteractor: UserProfileProvider,
    private val analyticsManager: AnalyticsManager,
    private val hasAccessToFeatureInteractor: UserFeatureObserver,
    private val preferences: AppPreferences,
    private val getWebUserAnalyticsInteractor: WebUserAnalyticsFetcher,
    private val syncUserInteractor: RefreshUserInteractor,
    private val getFeatureFlagsInteractor: GetFeatureFlagsInteractor,
    private val dataRepository: ClearNpsDataUseCase,
    private val updateObmeTiaInteractor: PlanUpdater,
    private val getObmeTiaInteractor: PlanInfoLoader,
    private val updateShouldShowObdeRelInteractor: FlagStore
) {
    suspend fun runInitialSetup() {
        val user = AwaitValueCollector(getUserInteractor.getUserProfile()).awaitValue()
        if (user.initialSetup) {
            return
        }

        val webAnalytics = getWebUserAnalyticsInteractor.fetchAnalytics()
        val branch = webAnalytics?.branch

        // The branch is compared against every ProgramKind key, so a null branch matches none of
        // them, is not "summer" either, and falls through to the else path.
        val programKeys = ProgramKind.entries.map { it.key }
        if (branch in programKeys) {
            preferences.menopauseFlow.writeValue(true)
        } else if (branch == "summer") {
            preferences.shouldShowSummerBodyFlow.writeValue(true)
        } else {
            val user = AwaitValueCollector(getUserInteractor.getUserProfile()).awaitValue()
            val hasAccessToPlan =
                hasAccessToFeatureInteractor.observeFeatures(Feature.PLAN).awaitValue()
            // Both conditions must hold. An active account without plan access, or the reverse,
            // leaves the flag unwritten.
            if (user.isActiveSolteBex && hasAccessToPlan) {
                updateShouldShowObdeRelInteractor.setFlag(true)
            }
        }

        // This runs on every branch outcome, including when webAnalytics is null, in which case
        // branch is sent as null.
        dataRepository.apiService.tordaBexContent(
            TordaBexContentRequest(
                branch = webAnalytics?.branch
            )
        )

        syncUserInteractor.refreshUser()

        val flags = getFeatureFlagsInteractor.getFeatureFlags()
        // For example, with variant C and null analytics both tests are false, so setup goes on to
        // the plan checks. Any other variant, or any non-null analytics, ends setup here.
        if (flags.generalMaleFlow != FeatureFlags.GeneralMaleFlowVariant.C || webAnalytics != null) {
            analyticsManager.trackEvent("user_initial_setup")
            return
        }

        // it makes no sense to generate plan if account is not active and cant access it
        val user2 = AwaitValueCollector(getUserInteractor.getUserProfile()).awaitValue()
        val hasAccessToPlan = hasAccessToFeatureInteractor.observeFeatures(Feature.PLAN).awaitValue()
        if (!user2.isActiveSolteBex || !hasAccessToPlan) {
            analyticsManager.trackEvent("user_initial_setup")
            return
        }

        val obmeTia = getObmeTiaInteractor.loadPlanInfo()
        // Only planType and instructor are replaced. The copy keeps every other field of the
        // loaded plan info.
        val newObmeTia = obmeTia.copy(
            planType = WorkoutStyle.CHAIR_YOGA,
            instructor = InstructorType.JOHN
        )
        updateObmeTiaInteractor.generatePlan(newObmeTia, true)
        analyticsManager.trackEvent("user_initial_setup")
    }
}
