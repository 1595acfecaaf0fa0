/*
 * Closes a StateViewModel transaction when invoked by setting its isClosed flag to true, then
 * returns Unit.
 */
package app.mvi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarkStateChanged extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {
    public final StateViewModel.Transaction state;

    public MarkStateChanged(StateViewModel.Transaction state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        this.state.isClosed = true;
        return Unit.INSTANCE;
    }
}
