/*
 * Flow collector that keeps the feedback view model's NPS day in step with each emitted value,
 * pushing new params only when the day actually changes.
 */
package app.feedback2;

import nps.model.NpsUserInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowCollector;

import nps.feedback.FeedbackViewModel;

public final class NpsDayUpdater implements FlowCollector {

    public final FeedbackViewModel store;

    public NpsDayUpdater(FeedbackViewModel store) {
        this.store = store;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Stops if the coroutine was cancelled before applying the update.
        JobKt.ensureActive(continuation.getContext());
        int npsDay = ((Number) value).intValue();
        int currentDay = this.store.params.getNpsDay();
        // Equal values are skipped to avoid redundant updates; e.g. current 5 and emitted 5 does
        // nothing, while emitted 6 replaces params.
        if (npsDay != currentDay) {
            FeedbackViewModel viewModel = this.store;
            // Copy keeping every field except the NPS day
            NpsUserInfo params =
                    NpsUserInfo.copy(viewModel.params,
                            null,
                            null,
                            false,
                            null,
                            null,
                            0,
                            null,
                            npsDay,
                            null,
                            383);
            // Replaces the whole params object rather than changing it in place.
            this.store.updateParams(params);
        }
        return Unit.INSTANCE;
    }
}
