package app.consent;

import app.coroutines.MutableFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.navigation.NavController2;

import app.onboarding.screens.AppEnvironment;

import kotlinx.coroutines.CoroutineScope;

import app.ui.connectivity.ConnectionBanner;
import app.ui.snackbar.SnackbarController;

import app.ui6.AnalyticsUtils;
import app.ui6.ConnectionBanners;
import app.ui6.CoroutineLaunchers;

import analytics.AnalyticsManager;

import android.content.Context;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * LaunchedEffect body for the email step. It logs the screen view, registers the connection
 * banner, then starts two collectors in the effect's scope.
 */
public final class EmailScreenLoadCoroutine extends SuspendLambda implements Function2 {
    public Object result;

    public final AnalyticsManager analytics;

    public final ConnectionBanner repository;

    public final Context context;

    public final SignUpEmailViewModel viewModel;

    public final NavController2 router;

    public final SnackbarController navigator;

    public final AppEnvironment tracker;

    public EmailScreenLoadCoroutine(AnalyticsManager analytics,
                                    ConnectionBanner repository,
                                    Context context,
                                    SignUpEmailViewModel viewModel,
                                    NavController2 router,
                                    SnackbarController navigator,
                                    AppEnvironment tracker,
                                    Continuation completion) {
        super(2, completion);
        this.analytics = analytics;
        this.repository = repository;
        this.context = context;
        this.viewModel = viewModel;
        this.router = router;
        this.navigator = navigator;
        this.tracker = tracker;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((EmailScreenLoadCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SnackbarController snackbarController = this.navigator;
        AppEnvironment appEnvironment = this.tracker;
        EmailScreenLoadCoroutine emailScreenLoadCoroutine = new EmailScreenLoadCoroutine(this.analytics, this.repository, this.context, this.viewModel, this.router, snackbarController, appEnvironment, continuation);
        // The scope passed to create is kept in result. invokeSuspend reads it back as the
        // effect's CoroutineScope.
        emailScreenLoadCoroutine.result = value;
        return emailScreenLoadCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure($result);
        CoroutineScope $this$LaunchedEffect = (CoroutineScope) this.result;
        Pair[] pairs = new Pair[0];
        AnalyticsUtils.logScreenView(this.analytics, "set_email_email__screen__load", pairs);
        // The banner is registered for this context before either collector starts.
        ConnectionBanners.register(this.repository, this.context);
        SignUpEmailViewModel signUpViewModel = this.viewModel;
        MutableFlow closeFlow = signUpViewModel.closeFlow;
        // The empty context adds nothing, so both children take their context from the effect's
        // scope alone.
        kotlin.coroutines.i_2 emptyContext = kotlin.coroutines.i_2.d;
        NavController2 navController = this.router;
        // The first child collects closeFlow and navigates with the router.
        CoroutineLaunchers.launch($this$LaunchedEffect, emptyContext, null, new ConsentFlowCoroutine(closeFlow, false, null, navController), 2);
        NavController2 navController2 = this.router;
        AppEnvironment appEnvironment = this.tracker;
        MutableFlow messageFlow = signUpViewModel.messageFlow;
        SnackbarController snackbarController = this.navigator;
        // The second child collects messageFlow. It needs the snackbar controller, the router and
        // the app environment, and runs alongside the first.
        CoroutineLaunchers.launch($this$LaunchedEffect, emptyContext, null, new ConsentLaunchCoroutine(messageFlow, false, null, snackbarController, navController2, appEnvironment), 2);
        return Unit.INSTANCE;
    }
}
