package app.coroutines.select;

import kotlin.Unit;

/**
 * Calls trySelect with Unit as the result and ignores its return value. The cast fails unless
 * target is a SelectImpl.
 */
public final class ResumeRunnable implements Runnable {
    public final SelectClause argument;
    public final SelectInstance target;

    public ResumeRunnable(SelectInstance target, SelectClause argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Unit unit = Unit.INSTANCE;
        ((SelectImpl) this.target).trySelect(this.argument, unit);
    }
}
