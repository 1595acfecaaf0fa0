package reminder.state

import app.mvi.Event

/** An event of the reminder manager screen, handled by ReminderManagerViewModel. */
interface ReminderEvent : Event
