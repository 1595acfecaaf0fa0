/*
 * Flow collector that hands each received Outcome to AppUpdateHelper.requestUpdate after checking
 * that the collecting coroutine is still active.
 */
package app.main.nav;

import app.remoteconfig3.Outcome;

import kotlin.Unit;

public final class ShowSnackbarEffect implements kotlinx.coroutines.flow.FlowCollector {
    public final AppUpdateHelper handler;

    public ShowSnackbarEffect(AppUpdateHelper handler) {
        this.handler = handler;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
        // A value of any other type throws ClassCastException here.
        Outcome outcome = (Outcome) value;
        handler.requestUpdate(outcome);
        return Unit.INSTANCE;
    }
}
