package app.mvi.handling

import kotlinx.coroutines.Job

/**
 * How the work an event launches (StateViewModel.Transaction.launchInTransaction) stands to the
 * work launched earlier by events of the same kind (class). This base lets them all run side by side.
 */
open class EventHandling {
    /** The job to use instead of launching again, or null to launch; [running] is the kind's last job. */
    open fun reuse(running: Job?): Job? = null

    /** Called with the kind's last job before a new one is launched. */
    open fun beforeLaunch(running: Job?) {}
}
