/*
 * Drives a screen that offers a reminder for a marketing promotion, turning UI events into state
 * changes and one-shot effects. Construction dispatches Setup, whose load fills the shared
 * deferred promotion, and every later step that needs promotion data suspends on that deferred, so
 * no analytics event is sent before the load finishes. Confirming the reminder checks notification
 * consent and asks for permission when it is missing. Once consent is granted, the code records
 * that the banner was promoted, sends three analytics events and emits a success effect whose text
 * depends on the promotion date. Declined permission results emit a navigation effect instead.
 */
package marketing.promotion

import analytics.AnalyticsTracker
import analytics.events.SpecialEventReminderActionClickEvent
import analytics.events.SpecialEventReminderScreenLoadEvent
import analytics.events.SpecialEventReminderSuccessEvent
import analytics.events.StartPlanningEvent
import app.activity.ConsentStore
import app.activity.ConsentChecker
import app.datastore2.writeValue
import app.error.ErrorState
import app.R
import app.exercise.AppPreferencesHolder
import app.exercise.PromotionInfoProvider
import marketing.promotion.model.MarketingSetReminderEvent.Confirm as GetReminderClicked
import marketing.promotion.model.MarketingSetReminderEvent.InitScreen as Initialized
import app.marketing.reminder.OnTimeChosen
import app.marketing.reminder.NotificationResult
import app.marketing.reminder.NavigateToDestination
import marketing.promotion.model.MarketingSetReminderEvent.Dismiss as NavigationRequested
import app.marketing.reminder.NotificationPermissionEvent
import app.marketing.reminder.NotificationsAreSetup
import app.marketing.reminder.MarketingSetReminderState
import marketing.promotion.model.MarketingSetReminderEvent.ReminderConfirmed
import app.marketing.reminder.NotificationPermissionEvent.Request as RequestNotificationPermission
import marketing.promotion.model.MarketingSetReminderEvent.Setup
import app.marketing.reminder.ShowErrorToast
import app.marketing.reminder.NotificationRationaleResult
import app.marketing.reminder.NotificationPermissionResult
import app.mvi.StateViewModel
import app.marketing.MarketingPromotionBannerModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import app.ui6.AnalyticsDispatcher
import app.util.isToday
import java.time.DayOfWeek

class MarketingPromotionViewModel(
    internal val marketingPromotionInteractor: PromotionInfoProvider,
    private val notificationManager: ConsentStore,
    private val marketingWasPromotedInteractor: AppPreferencesHolder,
    internal val analyticsTracker: AnalyticsTracker,
    dispatcher: CoroutineDispatcher
) :
    StateViewModel<MarketingSetReminderState, NotificationResult, NotificationPermissionEvent>(
        initialState = MarketingSetReminderState.Empty,
        dispatcher = dispatcher
    ) {

    // Promotion info awaited by the analytics events and the success message
    internal val deferred = CompletableDeferred<MarketingPromotionBannerModel>()

    init {
        // Setup is dispatched at construction, so loading starts before the screen sends any event
        // of its own.
        handleEvent(Setup)
    }

    override fun Transaction.onError(appError: ErrorState) {
        val event = this.event
        // Failures during Setup or Initialized are kept in state so the screen can render them;
        // failures from any other event only produce a transient toast effect and leave state
        // unchanged.
        if (event != Setup && event != Initialized) {
            sendEffect( ShowErrorToast(appError))
        } else {
            modify { copy(error = appError) }
        }
    }

    override fun Transaction.onLoading(loading: Boolean) {
        modify { copy(loading = loading) }
    }

    override fun Transaction.handleEvent() {
        val event = this.event
        if (event == Setup) {
            // Clearing minimalTime here means, within this class, OnTimeChosen accepts any time
            // until something else sets a floor.
            modify { copy(minimalTime = null) }
            // Setup loads the promotion (completing deferred), or leaves when there is none.
            launchInTransaction(showLoading = true) { showReminderCoroutine(this) }
        } else if (event == Initialized) {
            launchInTransaction {
                // Suspends until Setup's load completes, so the screen-load event always carries
                // the loaded promotion.
                val promotion = deferred.await()
                AnalyticsDispatcher.track(analyticsTracker, SpecialEventReminderScreenLoadEvent(promotion))
            }
        } else if (event == NavigationRequested) {
            launchInTransaction { closeRequestCoroutine(this) }
        } else if (event is OnTimeChosen) {
            modify {
                val minimalTime = currentState().minimalTime
                // Clamps the choice to the floor: with minimalTime 10:00, choosing 09:30 stores
                // 10:00, while choosing 10:00 or later stores the choice as is.
                if (minimalTime == null || !event.time.isBefore(minimalTime)) copy(chosenTime = event.time) else copy(chosenTime = minimalTime)
            }
        } else if (event == GetReminderClicked) {
            launchInTransaction(showLoading = true) {
                // Without consent, the code only requests permission, and the permission and
                // rationale result branches below decide whether the success path runs.
                if (ConsentChecker.isGranted(notificationManager.source)) {
                    showReminderMessage(this)
                } else {
                    sendEffect( RequestNotificationPermission)
                }
            }
        } else if (event is NotificationRationaleResult) {
            // A granted result takes the same success path as a confirm with consent already
            // given, and a refusal emits a navigation effect.
            if (event.permissionsProvided) {
                launchInTransaction(showLoading = true) { showReminderMessage(this) }
            } else {
                sendEffect(
                    NavigateToDestination(NavigationAction(0))
                )
            }
        } else if (event is NotificationPermissionResult) {
            if (event.permissionsProvided) {
                launchInTransaction(showLoading = true) { showReminderMessage(this) }
            } else {
                sendEffect(
                    NavigateToDestination(NavigationAction(1))
                )
            }
        } else {
            // ReminderConfirmed is the only event left for this branch, and any other event type
            // fails loudly rather than being ignored.
            if (event != ReminderConfirmed) {
                throw NoWhenBranchMatchedException()
            }
            launchInTransaction(showLoading = true) { showReminderMessage(this) }
        }
    }

    /**
     * Save the fact that this promotion was seen here and send back an effect
     * with the text that should be shown based on the day of the week
     */
    internal suspend fun showReminderMessage(transaction: Transaction) {

        // Get promotion info
        val promotion = deferred.await()

        // Store that the promotion was seen
        writeValue(marketingWasPromotedInteractor.appPreferences.marketingBannerPromoted, true)

        // Awaiting an already completed deferred returns the same promotion at once, so these
        // repeated awaits do not reload anything.
        val clickPromotion = deferred.await()
        // chosenTime is read when each event is built, so all three events see the state as it is
        // at that moment.
        val chosenTime = transaction.currentState().chosenTime
        AnalyticsDispatcher.track(
            analyticsTracker,
            SpecialEventReminderActionClickEvent(clickPromotion, "get_reminder", chosenTime)
        )
        val planningPromotion = deferred.await()
        val planningTime = transaction.currentState().chosenTime
        AnalyticsDispatcher.track(analyticsTracker, StartPlanningEvent(planningPromotion, planningTime))
        val successPromotion = deferred.await()
        AnalyticsDispatcher.track(analyticsTracker, SpecialEventReminderSuccessEvent(successPromotion))

        // Show message depending on the day of the week that the promotion popped up
        val messageRes = if (promotion.promotionDate.isToday()) {
            // Today is checked first, so a promotion dated today that falls on a Wednesday gets
            // the today message, and the Wednesday message applies only to other Wednesdays.
            R.string.promotion_get_reminder_success_today
        } else if (promotion.promotionDate.dayOfWeek == DayOfWeek.WEDNESDAY) {
            R.string.promotion_get_reminder_success_wednesday
        } else {
            R.string.promotion_get_reminder_success
        }
        // The success effect is sent only after the preference write and all three analytics calls
        // have returned.
        transaction.sendEffect(
            NotificationsAreSetup(messageRes, transaction.currentState().chosenTime)
        )
    }
}
