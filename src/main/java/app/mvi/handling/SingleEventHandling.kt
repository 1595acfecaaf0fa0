package app.mvi.handling

import kotlinx.coroutines.Job

/** One at a time: while the work of an event of this kind runs, a repeated event launches nothing. */
class SingleEventHandling : EventHandling() {
    override fun reuse(running: Job?): Job? = running?.takeIf { it.isActive }
}
