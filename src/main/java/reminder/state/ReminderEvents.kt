package reminder.state

import kotlinx.serialization.Serializable

/** Builds the reminder items (sent when the view model is made, and on each resume as [ReminderRefresh]). */
data object OnLoad : ReminderEvent

/** The title bar's back icon: leaves the screen (with the success toast when reminders changed). */
data object OnResume : ReminderEvent

/** The system back: leaves the screen as [OnResume] does. */
data object OnPause : ReminderEvent

/** The screen was shown (analytics). */
data object OnScreenShown : ReminderEvent

/** Opens the system's notification settings of the app. */
data object OnNotificationSettingsClick : ReminderEvent

/** Turns every reminder on or off. */
data class OnAllEnabledChange(val enabled: Boolean) : ReminderEvent

/**
 * The screen resumed (back from the system settings, say): ReminderLifecycleObserver's event, which the
 * view model handles as [OnLoad] (the items built afresh, as the first commit's ScheduleStateContinuation does).
 */
val ReminderRefresh: ReminderEvent = OnLoad

/** Where the reminder settings were opened from: the settings (and their link), or a workout. */
@Serializable
enum class ReminderScreenState { DEFAULT, WORKOUT }

/** The reminders route's argument, as its navigation names it. */
typealias ReminderArgs = ReminderScreenState

/** The reminders route's argument, as the workout's navigation names it. */
typealias RemindersScreenType = ReminderScreenState
