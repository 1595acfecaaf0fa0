package reminder.state

import app.mvi.SideEffect

/** A one-off effect of the reminder manager screen (toast, navigation, system settings). */
interface ReminderAction : SideEffect
