/*
 * A zero-argument callback that reads a Compose State holding a Function0 and runs whichever
 * action that state holds.
 */
package app.effects;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class DeferredActionLambda extends kotlin.jvm.internal.Lambda implements Function0 {
    /**
     * The value is read on each invoke rather than at construction, so a later change to the held
     * action takes effect.
     */
    public final State state;

    public DeferredActionLambda(State state) {
        super(0);
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((Function0) this.state.getValue()).invoke();
        return Unit.INSTANCE;
    }
}
