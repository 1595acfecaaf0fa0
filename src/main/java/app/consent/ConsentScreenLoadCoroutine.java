/*
 * Coroutine body that logs the email-consent screen load to analytics, then starts a child
 * coroutine on the same scope to collect the view model's close flow with the router. create
 * stores the scope it receives in result, and invokeSuspend reads it back as the receiver for
 * launch. The body itself never suspends and returns Unit as soon as the child is launched. The
 * child keeps running until it finishes or the scope is cancelled.
 */
package app.consent;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.navigation.NavController;

import kotlinx.coroutines.CoroutineScope;


import analytics.AnalyticsManager;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConsentScreenLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The CoroutineScope given to create; invokeSuspend casts it back and uses it as the parent of
     * the launched child.
     */
    public Object result;

    public final AnalyticsManager analytics;

    public final SignUpEmailViewModel viewModel;

    public final NavController router;

    public ConsentScreenLoadCoroutine(AnalyticsManager analytics,
                                      SignUpEmailViewModel viewModel,
                                      NavController router,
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
        NavController navController = this.router;
        ConsentScreenLoadCoroutine consentScreenLoadCoroutine = new ConsentScreenLoadCoroutine(this.analytics, signUpViewModel, navController, continuation);
        // invokeSuspend depends on this scope to launch the collector, so it must be set before
        // the body runs.
        consentScreenLoadCoroutine.result = value;
        return consentScreenLoadCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure($result);
        CoroutineScope $this$LaunchedEffect = (CoroutineScope) this.result;
        Pair[] pairs = new Pair[0];
        // Sends the event with an empty parameter map and null as the third argument.
        this.analytics.logEvent("set_email_consent__screen__load", MapsKt.mapOf(pairs), null);
        MutableSharedFlow closeFlow = this.viewModel.getCloseFlow();
        NavController router = this.router;
        // closeFlow and router are read into locals first, so the child lambda captures those
        // values rather than this instance.
        BuildersKt.launch($this$LaunchedEffect, EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) (scope, completion) -> ConsentCollectionCoroutineKt.collectConsent((CoroutineScope) scope, closeFlow, false, router, (Continuation) completion));
        return Unit.INSTANCE;
    }
}
