/*
 * Suspend body run by SettingsScreen's LaunchedEffect in the effect's CoroutineScope. It reads two
 * flows from PromoViewModel, the isUserPaid state and the shared promo events, and launches one
 * child coroutine for each. CollectPaywallEffect gets the paid state with the NavController and
 * the view model; NavigatePaywallEffect gets the events with the NavController and the paywall
 * start destination. The body returns as soon as both children are launched, so they run on in
 * that scope and are cancelled with it.
 */
package promo;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import androidx.navigation.NavController;

import app.paywall.model.StartDestinationPaywall;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Launches the collectors of the promo view model's flows for the paywall screen
public final class ScreenEffectsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PromoViewModel promoViewModel;
    public final NavController navigator;
    public final StartDestinationPaywall route;
    /**
     * Holds the CoroutineScope this run was started in; only create sets it, and invokeSuspend
     * reads it back as the scope.
     */
    public Object promoVm$receiver;

    public ScreenEffectsLambda(PromoViewModel promoVm, NavController navigator, StartDestinationPaywall paywall, Continuation continuation) {
        super(2, continuation);
        this.promoViewModel = promoVm;
        this.navigator = navigator;
        this.route = paywall;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a fresh instance through create, so the captured view model,
        // NavController and route are shared, while the scope receiver belongs to one run.
        return ((ScreenEffectsLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScreenEffectsLambda lambda = new ScreenEffectsLambda(this.promoViewModel, this.navigator, this.route, continuation);
        lambda.promoVm$receiver = obj;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in at the start is rethrown here, before anything is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.promoVm$receiver;
        PromoViewModel promoVm = this.promoViewModel;

        StateFlow isUserPaid = promoVm.isUserPaid();
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;

        // EmptyCoroutineContext adds nothing, so the child takes the scope's context and becomes a
        // child of its job; CoroutineStart.DEFAULT schedules it without waiting for it.
        BuildersKt.launch(coroutineScope, context, CoroutineStart.DEFAULT, new CollectPaywallEffect(isUserPaid, false, this.navigator, this.promoViewModel));

        // Navigation events are collected through a read-only view of the shared flow
        SharedFlow flow = promoVm.getPromoEventsShared();
        BuildersKt.launch(coroutineScope, context, CoroutineStart.DEFAULT, new NavigatePaywallEffect(flow, false, this.navigator, this.route));

        return Unit.INSTANCE;
    }
}
