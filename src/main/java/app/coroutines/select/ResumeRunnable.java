/*
 * Defers a select attempt: when run, it asks the stored select instance to try selecting the
 * stored clause, with Unit as the result.
 */
package app.coroutines.select;

import kotlin.Unit;
import kotlinx.coroutines.selects.SelectClause;
import kotlinx.coroutines.selects.SelectImplementation;
import kotlinx.coroutines.selects.SelectInstance;

public final class ResumeRunnable implements Runnable {
    public final SelectClause argument;
    public final SelectInstance target;

    public ResumeRunnable(SelectInstance target, SelectClause argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The cast assumes the target is a SelectImplementation; any other SelectInstance makes
        // run throw ClassCastException.
        Unit unit = Unit.INSTANCE;
        ((SelectImplementation) this.target).trySelect(this.argument, unit);
    }
}
