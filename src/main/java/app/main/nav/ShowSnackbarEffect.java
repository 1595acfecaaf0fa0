package app.main.nav;

import app.remoteconfig3.Outcome;

import kotlin.Unit;

public final class ShowSnackbarEffect implements Rj.k_2 {
    public final AppUpdateHelper handler;

    public ShowSnackbarEffect(AppUpdateHelper handler) {
        this.handler = handler;
    }

    /**
     * Passes every emitted Outcome to the handler.
     */
    @Override
    public final Object a(Object value, pj.a_2 continuation) {
        app.ui6.I_2.f(continuation.f());
        // A value that is not an Outcome throws ClassCastException.
        Outcome outcome = (Outcome) value;
        handler.handle(outcome);
        return Unit.INSTANCE;
    }
}
