/*
 * Flow collector of bottom sheet values that logs an NPS survey close event each time the sheet
 * becomes Hidden. The event carries a fixed version tag, the feedback view model's current state
 * value under nps_day, and step 1. Other sheet values are ignored.
 */
package app.nps.ui;

import analytics.AnalyticsManager;

import androidx.compose.material.ModalBottomSheetValue;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowCollector;

import nps.feedback.FeedbackViewModel;

public final class NpsCloseCollector implements FlowCollector {

    public final AnalyticsManager analytics;
    public final FeedbackViewModel repository;

    public NpsCloseCollector(AnalyticsManager analyticsManager, FeedbackViewModel feedbackViewModel) {
        this.analytics = analyticsManager;
        this.repository = feedbackViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation $completion) {
        // Throws CancellationException if the collecting job was cancelled, so nothing is logged
        // after cancellation.
        JobKt.ensureActive($completion.getContext());
        ModalBottomSheetValue editorInfo = (ModalBottomSheetValue) obj;
        if (editorInfo == ModalBottomSheetValue.Hidden) {
            AnalyticsManager analyticsManager = this.analytics;
            FeedbackViewModel feedbackViewModel = this.repository;
            Pair[] pairArr = new Pair[3];
            pairArr[0] = new Pair("version", "DEFAULT");
            // The state is read when the emission arrives, so the event reports whatever value it
            // holds at the moment the sheet hides.
            pairArr[1] = new Pair("nps_day", feedbackViewModel.getState().getValue());
            pairArr[2] = new Pair("step", new Integer(1));
            analyticsManager.trackEventWithPairs("nps_survey__screen__close", pairArr);
        }
        return Unit.INSTANCE;
    }
}
