/*
 * Coroutine body that runs when the email entry screen loads. It logs an analytics event,
 * registers the connection banner with the Android context, and starts two child coroutines on the
 * caller's scope. One passes the view model's close flow and the router to consentFlow. The other
 * passes its message flow, the snackbar controller, the router and the app environment to
 * consentLaunch. Both children run concurrently and outlive this body, which returns Unit right
 * after launching them; they end when their work ends or the scope is cancelled.
 */
package app.consent;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.navigation.NavController;

import app.environment.AppEnvironment;

import kotlinx.coroutines.CoroutineScope;

import app.ui.connectivity.ConnectionBanner;
import app.ui.snackbar.SnackbarController;


import analytics.AnalyticsManager;

import android.content.Context;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmailScreenLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope handed to create; cast back in invokeSuspend and used as the parent for both launches.
     */
    public Object result;

    public final AnalyticsManager analytics;

    public final ConnectionBanner repository;

    public final Context context;

    public final SignUpEmailViewModel viewModel;

    public final NavController router;

    public final SnackbarController navigator;

    public final AppEnvironment tracker;

    public EmailScreenLoadCoroutine(AnalyticsManager analytics,
                                    ConnectionBanner repository,
                                    Context context,
                                    SignUpEmailViewModel viewModel,
                                    NavController router,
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
        // Every captured field is carried into the new instance, so the copy that runs sees the
        // same collaborators as the one that was created.
        EmailScreenLoadCoroutine emailScreenLoadCoroutine = new EmailScreenLoadCoroutine(this.analytics, this.repository, this.context, this.viewModel, this.router, snackbarController, appEnvironment, continuation);
        emailScreenLoadCoroutine.result = value;
        return emailScreenLoadCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure($result);
        CoroutineScope $this$LaunchedEffect = (CoroutineScope) this.result;
        Pair[] pairs = new Pair[0];
        this.analytics.logEvent("set_email_email__screen__load", MapsKt.mapOf(pairs), null);
        // Done before either child is launched, so it happens once per run of this body regardless
        // of what the children later do.
        ConnectionBanners.register(this.repository, this.context);
        SignUpEmailViewModel signUpViewModel = this.viewModel;
        MutableSharedFlow closeFlow = signUpViewModel.getCloseFlow();
        // Both launches share this empty context, so each child takes its dispatcher and job from
        // the scope alone.
        CoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        NavController navController = this.router;
        BuildersKt.launch($this$LaunchedEffect, emptyContext, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) (scope, completion) -> ConsentFlowCoroutineKt.consentFlow((CoroutineScope) scope, closeFlow, false, navController, (Continuation) completion));
        NavController navController2 = this.router;
        AppEnvironment appEnvironment = this.tracker;
        // The same view model supplies both flows, so close and message events come from one
        // instance.
        MutableSharedFlow messageFlow = signUpViewModel.getMessageFlow();
        SnackbarController snackbarController = this.navigator;
        // Launched second, but DEFAULT start does not wait for the first child, so the two
        // children's work has no fixed order.
        BuildersKt.launch($this$LaunchedEffect, emptyContext, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) (scope, completion) -> ConsentLaunchCoroutineKt.consentLaunch((CoroutineScope) scope, messageFlow, false, snackbarController, navController2, appEnvironment, (Continuation) completion));
        return Unit.INSTANCE;
    }
}
