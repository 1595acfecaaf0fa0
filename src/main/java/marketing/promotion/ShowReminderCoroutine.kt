package marketing.promotion

import java.time.DayOfWeek
import java.time.LocalTime
import app.R
import app.mvi.MviViewModel.Transaction
import app.consent2.ScreenStateReducer
import app.util.isToday
import app.marketing.reminder.MarketingSetReminderState
import app.marketing.reminder.NavigateToDestination

internal suspend fun MarketingPromotionViewModel.showReminderCoroutine(state: Transaction<MarketingSetReminderState>) {
    val promotionInfo = marketingPromotionInteractor.getPromotionInfo()
    // With no promotion, type 3 pops the back stack and the state is left unchanged.
    if (promotionInfo == null) {
        sendEffect(state, NavigateToDestination(NavigationAction(3)))
        return
    }

    dataStore.saveBanner(promotionInfo)
    val promotionDate = promotionInfo.promotionDate
    // Order matters: today wins over Wednesday, and every other day, not only weekends, gets the
    // weekend message.
    val messageRes = when {
        promotionDate.isToday() -> R.string.remind_you_today
        promotionDate.dayOfWeek == DayOfWeek.WEDNESDAY -> R.string.remind_you_on_wednesday
        else -> R.string.remind_you_on_weekend
    }

    val chosenTime = when {
        // LocalTime wraps at midnight, so 23:30 plus one hour gives 00:30.
        promotionDate.isToday() -> LocalTime.now().plusHours(1)
        else -> LocalTime.of(9, 0)
    }

    state.modify(
        ScreenStateReducer(
            messageResource = messageRes,
            chosenTime = chosenTime,
            reminderPromotion = promotionInfo
        )
    )
}
