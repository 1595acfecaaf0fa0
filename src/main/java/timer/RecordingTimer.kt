package timer

import app.coroutine.ScheduledTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** The screenshot step timer of a recording (a count-down timer: ticks every delay until remaining runs out). */
typealias RecordingTimer = ScheduledTask

/** The running tick flow's job. */
var ScheduledTask.timerJob: Job?
    get() = completion
    set(value) {
        completion = value
    }

/** Emits the remaining time, then waits one delay, until no time remains. */
suspend fun ScheduledTask.emitTicks(collector: FlowCollector<Long>) {
    while (remaining > 0) {
        collector.emit(remaining)
        delay(delay)
        remaining -= delay
    }
}

/** Each tick moves the step on. */
fun ScheduledTask.onTick(remaining: Long) = cancel()

/** The end of the ticks finishes the task. */
fun ScheduledTask.onTimerStopped() = execute()
