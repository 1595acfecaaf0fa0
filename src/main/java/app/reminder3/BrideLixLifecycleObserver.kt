/*
 * Sends UiAction.SetReminder to the view model whenever the observed lifecycle owner reaches
 * onCreate, which starts the notification check.
 */
package app.reminder3

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.events2.UiAction

class BrideLixLifecycleObserver(
    private val viewModel: BrideLixReminderViewModel,
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        viewModel.handleEvent(UiAction.SetReminder)
    }
}
