/*
 * Implements AppStartupCallbacks by handing each override to one injected collaborator, and adds a
 * suspend invoke that forwards to scheduleReminders. scheduleReminders loads the plan, saves fixed
 * session data for the new days that the caller's predicate accepts, and then empties three
 * history caches. consumePurchases connects to billing, queries in-app purchases, consumes each
 * one in turn and reports the count as text. The remaining methods read or write preferences,
 * remote config or the Firebase messaging token, and some turn a missing value into null or a
 * fixed string.
 */
package app.function

import app.account.sync.ShouldShowPlayerTutorialInteractor
import app.account.sync.TutorialCompleteInteractor
import app.billing3.BillingManager
import app.billing3.BillingManager2
import app.billing3.ProductTypeConstants
import app.billing3.QueryPurchasesFunction
import app.consent.state.SolteBex
import app.consent.state.SolteBexDay
import app.continuation.HistoryRepositoryHolder
import app.datastore2.loadValue
import app.datastore2.writeValue
import app.debugmenu2.AppStartupCallbacks
import app.flow.FlowRepository
import core.JsonHolder
import app.logout.LogoutInteractor
import app.nps.NpsPrefsHolder
import app.onboarding11.User
import app.nps.NpsPrefsSource
import app.nps.NpsPrefsStore
import app.nps.NpsReminderScheduler
import onboarding5.OnBoardingModuleInterface
import app.plan2.FitnessLevelUpdater
import app.plan2.SolteBexLoader
import app.plan2.SessionDurationSaver
import app.plan4.PlanStatus
import app.preferences.AppPreferences
import app.prompt2.PrefsManagerHolder
import app.quiz.ui.QuizzesModuleInterface
import app.reteno.RetenoClient
import app.remoteconfig.LegalConfig
import Sf.RemoteConfigRepository
import app.timing.AppPreferencesHolder
import app.user2.DeleteUserInteractor
import app.user2.SignUpInteractor
import app.user2.UserFeaturesInteractor
import app.user2.UserLogoutUseCase
import app.user2.UserProfileProvider
import app.util2.CommonUtils
import app.util2.DateFormats
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import java.time.Duration

/**
 * Holds no state of its own beyond the injected collaborators; many of them are used only through
 * a field they expose.
 */
class UserSessionManager(
    val prefManager: AppPreferences,
    val signUpInteractor: SignUpInteractor,
    val logoutInteractor: UserLogoutUseCase,
    val deleteUserInteractor: DeleteUserInteractor,
    val getUserInteractor: UserProfileProvider,
    val getPeriodInteractor: NpsPrefsStore,
    val deleteLocalNpsDataInteractor: NpsPrefsHolder,
    val increaseActiveDayInteractor: NpsReminderScheduler,
    val getCurrentActiveDayInteractor: NpsPrefsSource,
    val zenleto: FlowRepository,
    val setHasRateUsAnswerInteraction: PrefsManagerHolder,
    val getSolteBexInteractor: SolteBexLoader,
    val completePlanWorkoutInteractor: SessionDurationSaver,
    val retenoClient: RetenoClient,
    val onBoardingModuleInterface: OnBoardingModuleInterface,
    val billingManager: BillingManager,
    val getDateUserAcceptPoliciesInteractor: AppPreferencesHolder,
    val remoteConfig: RemoteConfigRepository,
    val generateNewPlanInteractor: FitnessLevelUpdater,
    val clearWorkoutsHistoryCacheInteractor: HistoryRepositoryHolder,
    val setCurrencyCodeInteractor: LogoutInteractor,
    val shouldShowPlayerTutorialInteractor: ShouldShowPlayerTutorialInteractor,
    val tutorialCompleteInteractor: TutorialCompleteInteractor,
    val getIsUserPaidInteractor: UserFeaturesInteractor,
    val quizzesModuleInterface: QuizzesModuleInterface,
) : AppStartupCallbacks {

    // Completes every new plan workout accepted by the predicate with fixed session values,
    // then clears the workout history caches.
    suspend fun scheduleReminders(dayPredicate: (SolteBex, SolteBexDay) -> Boolean) {
        val plan = getSolteBexInteractor.loadSolteBex(false)
        for (it in plan.days) {
            // Only days whose workout is still New reach the predicate, so days that are already
            // completed are never passed to it.
            if (it.requireWorkout().status == PlanStatus.New) {
                if (dayPredicate(plan, it)) {
                    // Per day, only type (the day number) and sessionId vary. Duration (five
                    // minutes, i.e. 300 seconds), minimumSeconds, kcal and dayNumber are the same
                    // for every day saved.
                    completePlanWorkoutInteractor.saveSession(
                        type = it.number,
                        duration = Duration.ofMinutes(5),
                        minimumSeconds = 50f,
                        kcal = 60,
                        dayNumber = 20,
                        sessionId = it.requireWorkout().id
                    )
                }
            }
        }
        // Runs once after the loop, and runs even when no day matched.
        val historyRepository = clearWorkoutsHistoryCacheInteractor.historyRepository
        historyRepository.entryCache.clear()
        historyRepository.summaryCache.clear()
        historyRepository.statsCache.clear()
    }

    /** Runs [scheduleReminders] with the day filter the debug menu passes (updateFlag). */
    suspend operator fun invoke(dayPredicate: (SolteBex, SolteBexDay) -> Boolean) = scheduleReminders(dayPredicate)

    override suspend fun consumePurchases(): String {
        // This cast requires the injected billingManager to be a BillingManager2; if it is not, a
        // ClassCastException is thrown before any billing call.
        val archBillingInteractor: BillingManager2 = billingManager as BillingManager2
        archBillingInteractor.ensureConnected()
        // The query is made only after ensureConnected has returned, and it is limited to the
        // "inapp" product type.
        val list = archBillingInteractor.queryPurchasesByType(
            "inapp",
            QueryPurchasesFunction(
                archBillingInteractor
            ),
            ProductTypeConstants.defaultHandler
        )
        // Consumes each purchase by its purchase token, one after another; an empty list consumes
        // nothing.
        for (x in list) {
            archBillingInteractor.consumePurchase(x.purchaseToken)
        }
        // For example, three consumed purchases give "Consumed 3 purchases".
        val countText = if (list.isNotEmpty()) {
            "Consumed ${list.size} purchases"
        } else {
            "You have not bought purchases"
        }

        return countText
    }

    override suspend fun getSerializedProfile(): String? {
        val legalConfiguration = remoteConfig.getLegalPopup()
        // A missing legal popup config yields null instead of JSON; when one is present, it is
        // encoded with the LegalConfig serializer and the shared JsonHolder format.
        val serialized =
            if (legalConfiguration != null) JsonHolder.jsonFormat.encodeToString(
                LegalConfig.serializer(),
                legalConfiguration
            ) else null
        return serialized
    }

    override suspend fun registerUser(user: User) {
        // Only the user is passed; the three other sign-up arguments are always null here.
        signUpInteractor.signUp(user, null, null, null)
    }

    override suspend fun logout() {
        logoutInteractor.logOut()
    }

    override suspend fun deleteUser() {
        deleteUserInteractor.deleteUser()
    }

    override suspend fun getFcmToken(): String {
        val task = FirebaseMessaging.getInstance().token
        // The await call suspends until the Firebase token task finishes, and it throws if the
        // task fails.
        return task.await()
    }

    override suspend fun setPlayerTutorialShowed(showed: Boolean) {
        // Stores the flag as given, while shouldHidePlayerTutorial inverts the interactor's
        // answer; the two methods read opposite senses.
        tutorialCompleteInteractor.prefs.playerTutorialCompleted.writeValue(showed)
    }

    override suspend fun shouldHidePlayerTutorial(): Boolean {
        return !shouldShowPlayerTutorialInteractor.invoke()
    }


    override suspend fun getPoliciesAcceptedDate(): String {
        val value = getDateUserAcceptPoliciesInteractor.appPreferences.policies.loadValue()
        return value?.let {
            // The result is "not accepted" both when no date is stored and when toUtc returns
            // null; otherwise the UTC time is formatted with dateTimeFormatter.
            CommonUtils.toUtc(it)?.format(DateFormats.dateTimeFormatter)
        }
            ?: "not accepted"
    }
}
