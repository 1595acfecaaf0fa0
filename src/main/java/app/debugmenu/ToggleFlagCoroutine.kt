package app.debugmenu

import app.function.UserSessionManager

/**
 * The key picks the day predicate (SwitchFunction2's branch of that key) for the session manager
 * to run: 0 every day but the last, 1 every day.
 */
suspend fun toggleFlag(viewModel: DebugMenuViewModel, key: Int) {
    (viewModel.environment as UserSessionManager).scheduleReminders { plan, workout ->
        when (key) {
            0 -> workout.number != plan.days.last().number
            else -> true
        }
    }
}
