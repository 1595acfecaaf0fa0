package app.nps.ui;

import analytics.AnalyticsManager;

import kotlin.Pair;
import kotlin.Unit;

import nps.feedback.FeedbackViewModel;

/**
 * Tracks a step 2 close event each time the sheet value becomes Hidden; other values log nothing.
 */
public final class NpsStepCloseCollector implements Rj.k_2 {

    public final AnalyticsManager analytics;
    public final FeedbackViewModel repository;

    public NpsStepCloseCollector(AnalyticsManager analyticsManager, FeedbackViewModel feedbackViewModel) {
        this.analytics = analyticsManager;
        this.repository = feedbackViewModel;
    }

    @Override
    public final Object a(Object obj, pj.a_2 $completion) {
        app.ui6.I_2.f($completion.f());
        U.S1_2 change2 = (U.S1_2) obj;
        if (change2 == U.S1_2.Hidden) {
            AnalyticsManager analyticsManager = this.analytics;
            FeedbackViewModel feedbackViewModel = this.repository;
            Pair[] pairArr = new Pair[3];
            pairArr[0] = new Pair("version", "DEFAULT");
            // nps_day is read when the event is sent, so it reflects the current state.
            pairArr[1] = new Pair("nps_day", feedbackViewModel.state.npsDay.getValue());
            // Step 2 tells this close apart from the step 1 close in NpsCloseCollector.
            pairArr[2] = new Pair("step", new Integer(2));
            AnalyticsManager.trackEventWithPairs(analyticsManager, "nps_survey__screen__close", pairArr);
        }
        return Unit.INSTANCE;
    }
}
