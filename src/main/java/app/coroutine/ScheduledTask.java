/*
 * Abstract base for a task with a fixed delay, a mutable remaining value and an optional
 * completion Job; subclasses supply cancel and execute.
 */
package app.coroutine;

import kotlinx.coroutines.Job;

public abstract class ScheduledTask {
    public final long delay;
    public long remaining;
    public Job completion;

    public abstract void cancel();

    public abstract void execute();

    public ScheduledTask(long remaining, long delay) {
        this.delay = delay;
        this.remaining = remaining;
    }
}
