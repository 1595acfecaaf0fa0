package app.nps.ui;

import analytics.AnalyticsManager;

import app.nps2.NpsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nps.feedback.FeedbackViewModel;

/**
 * Launches the same three kinds of collectors as NpsScreenLoader, using the Effect variants, and
 * tracks no load event.
 */
public final class NpsContentLoader extends rj.i_2 implements Function2 {

    public Object scope;
    public final NpsViewModel viewModel;
    public final FeedbackViewModel repository;
    public final androidx.compose.material.h_2 theme;
    public final AnalyticsManager analytics;

    public NpsContentLoader(AnalyticsManager analyticsManager, FeedbackViewModel feedbackViewModel, androidx.compose.material.h_2 sheetState, pj.a_2 continuation, NpsViewModel npsViewModel) {
        super(2, continuation);
        this.viewModel = npsViewModel;
        this.repository = feedbackViewModel;
        this.theme = sheetState;
        this.analytics = analyticsManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NpsContentLoader) p((Oj.E_2) obj, (pj.a_2) obj2)).s(Unit.INSTANCE);
    }

    @Override
    public final pj.a_2 p(Object obj, pj.a_2 continuation) {
        androidx.compose.material.h_2 sheetState = this.theme;
        AnalyticsManager analyticsManager = this.analytics;
        NpsViewModel npsViewModel = this.viewModel;
        // The constructor takes analytics, feedback, sheet, continuation and view model in that
        // order, not field order; the scope is then copied onto the new instance.
        NpsContentLoader npsContentLoader = new NpsContentLoader(analyticsManager, this.repository, sheetState, continuation, npsViewModel);
        npsContentLoader.scope = obj;
        return npsContentLoader;
    }

    @Override
    public final Object s(Object $result) {
        qj.a_2 coroutine_suspended = qj.a_2.COROUTINE_SUSPENDED;
        lj.t_2.b($result);
        Oj.E_2 coroutineScope = (Oj.E_2) this.scope;
        NpsViewModel videoRecordingScreenViewModel = this.viewModel;
        Rj.G0 sessionScope = videoRecordingScreenViewModel.consentFlow;
        kotlin.coroutines.i_2 dispatcher = kotlin.coroutines.i_2.d;
        // consentFlow is collected first, then uiStateFlow, then the sheet value, all on the same
        // dispatcher.
        app.ui6.A_2.h(coroutineScope, dispatcher, null, new YogaNpsEffectCollectLambda(sessionScope, false, null, videoRecordingScreenViewModel), 2);
        FeedbackViewModel feedbackViewModel = this.repository;
        Rj.H_2 observeAsEvents = videoRecordingScreenViewModel.uiStateFlow;
        app.ui6.A_2.h(coroutineScope, dispatcher, null, new ViewModelEffectCollectLambda(observeAsEvents, false, null, feedbackViewModel), 2);
        // Variant 1 is used here; the sheet value is collected with analytics and the feedback
        // view model.
        Rj.H0_2 fileUriFlow = Y.w_2.K(new MenuItemProvider(this.theme, 1));
        AnalyticsManager analyticsLocal = this.analytics;
        FeedbackViewModel feedbackViewModelLocal = this.repository;
        app.ui6.A_2.h(coroutineScope, dispatcher, null, new StateViewModelEffectCollectLambda(fileUriFlow, false, null, analyticsLocal, feedbackViewModelLocal), 2);
        return Unit.INSTANCE;
    }
}
