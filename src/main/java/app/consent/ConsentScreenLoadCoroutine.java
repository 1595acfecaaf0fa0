package app.consent;

import app.coroutines.MutableFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.navigation.NavController2;

import kotlinx.coroutines.CoroutineScope;

import app.ui6.AnalyticsUtils;
import app.ui6.CoroutineLaunchers;

import analytics.AnalyticsManager;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * LaunchedEffect body. It logs the consent screen view, then starts a child coroutine that
 * collects closeFlow and uses the router.
 */
public final class ConsentScreenLoadCoroutine extends SuspendLambda implements Function2 {
    public Object result;

    public final AnalyticsManager analytics;

    public final SignUpEmailViewModel viewModel;

    public final NavController2 router;

    public ConsentScreenLoadCoroutine(AnalyticsManager analytics,
                                      SignUpEmailViewModel viewModel,
                                      NavController2 router,
                                      Continuation completion) {
        super(2, completion);
        this.analytics = analytics;
        this.viewModel = viewModel;
        this.router = router;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ConsentScreenLoadCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SignUpEmailViewModel signUpViewModel = this.viewModel;
        NavController2 navController = this.router;
        ConsentScreenLoadCoroutine consentScreenLoadCoroutine = new ConsentScreenLoadCoroutine(this.analytics, signUpViewModel, navController, continuation);
        // The scope passed to create is kept in result. invokeSuspend later reads it back as the
        // effect's CoroutineScope.
        consentScreenLoadCoroutine.result = value;
        return consentScreenLoadCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure($result);
        CoroutineScope $this$LaunchedEffect = (CoroutineScope) this.result;
        Pair[] pairs = new Pair[0];
        // Logged once per launch of the effect, with no extra parameters.
        AnalyticsUtils.logScreenView(this.analytics, "set_email_consent__screen__load", pairs);
        MutableFlow closeFlow = this.viewModel.closeFlow;
        // The collector is launched inside the effect's own scope, with the empty context adding
        // nothing. The screen view is always logged before the collection starts.
        CoroutineLaunchers.launch($this$LaunchedEffect, kotlin.coroutines.i_2.d, null, new ConsentCollectionCoroutine(closeFlow, false, null, this.router), 2);
        return Unit.INSTANCE;
    }
}
