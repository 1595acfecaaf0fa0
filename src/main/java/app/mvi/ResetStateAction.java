/*
 * Deferred action that passes its stored transaction to the owning StateViewModel's resetState
 * when invoked and returns Unit, so the reset runs only when the caller triggers it.
 */
package app.mvi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction extends zj.r_2 implements Function0 {
    public final StateViewModel owner;
    public final StateViewModel.Transaction state;

    public ResetStateAction(StateViewModel owner, StateViewModel.Transaction state) {
        super(0);
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        StateViewModel.Transaction transaction = this.state;
        this.owner.resetState(transaction);
        return Unit.INSTANCE;
    }
}
