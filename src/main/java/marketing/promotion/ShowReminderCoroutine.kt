/*
 * Loads the promotion info and prepares the reminder state. Without info it pops the back stack.
 * Otherwise it completes deferred, which unblocks closeRequestCoroutine, and sets the message and
 * times.
 */
package marketing.promotion

import java.time.DayOfWeek
import java.time.LocalTime
import app.R
import app.marketing.reminder.NotificationPermissionEvent
import app.marketing.reminder.NotificationResult
import app.mvi.StateViewModel
import app.ui.strings.ResourceString
import app.util.isToday
import app.marketing.reminder.MarketingSetReminderState
import app.marketing.reminder.NavigateToDestination

internal suspend fun MarketingPromotionViewModel.showReminderCoroutine(state: StateViewModel<MarketingSetReminderState, NotificationResult, NotificationPermissionEvent>.Transaction) {
    val promotionInfo = marketingPromotionInteractor.getPromotionInfo()
    if (promotionInfo == null) {
        state.sendEffect(NavigateToDestination(NavigationAction(3)))
        return
    }

    deferred.complete(promotionInfo)
    val promotionDate = promotionInfo.promotionDate
    // Today wins over the weekday: a promotion on a Wednesday that is today gets the today
    // message, and any other non-Wednesday day gets the weekend one.
    val messageRes = when {
        promotionDate.isToday() -> R.string.remind_you_today
        promotionDate.dayOfWeek == DayOfWeek.WEDNESDAY -> R.string.remind_you_on_wednesday
        else -> R.string.remind_you_on_weekend
    }

    // For example, at 14:20 on promotion day the default is 15:20; on any other day it is 09:00.
    val chosenTime = when {
        // LocalTime wraps at midnight, so an hour past 23:00 is capped at the end of the day.
        promotionDate.isToday() -> LocalTime.now().let { now -> now.plusHours(1).takeIf { it.isAfter(now) } ?: LocalTime.MAX }
        else -> LocalTime.of(9, 0)
    }

    // On the promotion day the reminder can't be set earlier than the time offered.
    state.modify {
        copy(
            description = ResourceString(messageRes),
            chosenTime = chosenTime,
            minimalTime = if (promotionDate.isToday()) chosenTime else null
        )
    }
}
