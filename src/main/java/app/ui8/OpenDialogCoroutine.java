package app.ui8;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OpenDialogCoroutine extends rj.i_2 implements Function2 {
    public final ConfigValue.ObjectValue holder;
    public final RemoteConfigViewModel owner;

    public OpenDialogCoroutine(ConfigValue.ObjectValue holder, RemoteConfigViewModel owner, pj.a_2 continuation) {
        super(2, continuation);
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Makes a fresh copy through p and runs its body with Unit; this instance is not resumed.
        return ((OpenDialogCoroutine) p((Oj.E_2) scope, (pj.a_2) continuation)).s(Unit.INSTANCE);
    }

    // creates a fresh instance bound to the given continuation
    @Override
    public final pj.a_2 p(Object value, pj.a_2 continuation) {
        return new OpenDialogCoroutine(this.holder, this.owner, continuation);
    }

    // coroutine body
    @Override
    public final Object s(Object result) {
        lj.t_2.b(result);
        // Sets expanded to TRUE before the holder is handed to the flow, so the holder is already
        // expanded when it arrives.
        this.holder.expanded.setValue(Boolean.TRUE);
        // Calls n on the owner's stateFlow with null first and the holder second.
        this.owner.stateFlow.n(null, this.holder);
        return Unit.INSTANCE;
    }
}
