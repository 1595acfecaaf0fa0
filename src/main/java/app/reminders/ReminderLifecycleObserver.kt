/*
 * Sends a ReminderRefresh event to the view model each time the observed lifecycle owner resumes,
 * so reminder state is reloaded.
 */
package app.reminders

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import reminder.state.ReminderRefresh

internal class ReminderLifecycleObserver(private val scheduler: ReminderManagerViewModel) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        scheduler.handleEvent(event = ReminderRefresh)
    }
}
