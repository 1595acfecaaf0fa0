package app.nps.ui;

import analytics.AnalyticsManager;

import app.nps2.NpsViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nps.feedback.FeedbackViewModel;

/**
 * Screen-start coroutine that logs the load event once, then launches three collectors in the
 * received scope.
 */
public final class NpsScreenLoader extends rj.i_2 implements Function2 {

    public Object scope;
    public final AnalyticsManager analytics;
    public final FeedbackViewModel repository;
    public final NpsViewModel viewModel;
    public final androidx.compose.material.h_2 theme;

    /**
     * The constructor order (analytics, feedback, sheet, continuation, view model) differs from
     * the field order, so pass arguments by position with care.
     */
    public NpsScreenLoader(AnalyticsManager analyticsManager, FeedbackViewModel feedbackViewModel, androidx.compose.material.h_2 sheetState, pj.a_2 continuation, NpsViewModel npsViewModel) {
        super(2, continuation);
        this.analytics = analyticsManager;
        this.repository = feedbackViewModel;
        this.theme = sheetState;
        this.viewModel = npsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NpsScreenLoader) p((Oj.E_2) obj, (pj.a_2) obj2)).s(Unit.INSTANCE);
    }

    @Override
    public final pj.a_2 p(Object obj, pj.a_2 continuation) {
        NpsViewModel npsViewModel = this.viewModel;
        androidx.compose.material.h_2 sheetState = this.theme;
        // The receiver scope is copied onto the fresh instance so s can launch into it.
        NpsScreenLoader npsScreenLoader = new NpsScreenLoader(this.analytics, this.repository, sheetState, continuation, npsViewModel);
        npsScreenLoader.scope = obj;
        return npsScreenLoader;
    }

    @Override
    public final Object s(Object $result) {
        qj.a_2 coroutine_suspended = qj.a_2.COROUTINE_SUSPENDED;
        lj.t_2.b($result);
        Oj.E_2 coroutineScope = (Oj.E_2) this.scope;
        AnalyticsManager analyticsManager = this.analytics;
        FeedbackViewModel feedbackViewModel = this.repository;
        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair("version", "DEFAULT");
        pairArr[1] = new Pair("nps_day", feedbackViewModel.state.npsDay.getValue());
        // The load event is tracked before any collector is launched, so it comes ahead of
        // anything those collectors log.
        AnalyticsManager.trackEventWithPairs(analyticsManager, "nps_survey__screen__load", pairArr);
        NpsViewModel videoRecordingScreenViewModel = this.viewModel;
        Rj.G0 sessionScope = videoRecordingScreenViewModel.consentFlow;
        kotlin.coroutines.i_2 dispatcher = kotlin.coroutines.i_2.d;
        // The collectors watch consentFlow, then uiStateFlow, then the sheet value, all on the
        // same dispatcher.
        app.ui6.A_2.h(coroutineScope, dispatcher, null, new YogaNpsCollectLambda(sessionScope, false, null, videoRecordingScreenViewModel), 2);
        Rj.H_2 flow3 = videoRecordingScreenViewModel.uiStateFlow;
        app.ui6.A_2.h(coroutineScope, dispatcher, null, new ViewModelCollectLambda(flow3, false, null, feedbackViewModel), 2);
        // Variant 0 is used here; NpsContentLoader builds variant 1 from the same kind of sheet
        // state.
        Rj.H0_2 fileUriFlow = Y.w_2.K(new MenuItemProvider(this.theme, 0));
        AnalyticsManager analyticsManager3 = this.analytics;
        FeedbackViewModel feedbackViewModel3 = this.repository;
        // The sheet value is collected together with analytics and the feedback view model.
        app.ui6.A_2.h(coroutineScope, dispatcher, null, new StateViewModelCollectLambda(fileUriFlow, false, null, analyticsManager3, feedbackViewModel3), 2);
        return Unit.INSTANCE;
    }
}
