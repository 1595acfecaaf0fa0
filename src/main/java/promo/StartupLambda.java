/*
 * Suspend body run by DetailScreen's LaunchedEffect. It reads the isUserPaid StateFlow and
 * launches PromoObserveSuspend on it, with the NavController, as a child of the effect's scope. It
 * then starts PromoLoadSuspend through the view model's own launch method instead of the effect's
 * scope. Both starts return at once, so the body finishes with Unit while that work goes on.
 */
package promo;

import androidx.navigation.NavController;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import viewmodel.CoroutineViewModel;

// Collects isUserPaid and starts loading the promo view model
public final class StartupLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PromoViewModel viewModel;
    public final NavController navController;

    /**
     * Holds the CoroutineScope this run was started in; only create sets it.
     */
    public Object promoViewModel$receiver;

    public StartupLambda(PromoViewModel promoViewModel, NavController navController, Continuation continuation) {
        super(2, continuation);
        this.viewModel = promoViewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a fresh instance through create and runs it at once with Unit as the
        // start value.
        return ((StartupLambda) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartupLambda lambda = new StartupLambda(this.viewModel, this.navController, continuation);
        lambda.promoViewModel$receiver = obj;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in at the start is rethrown before any work is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.promoViewModel$receiver;
        PromoViewModel promoViewModel = this.viewModel;

        StateFlow isUserPaid = promoViewModel.isUserPaid();
        NavController navController = this.navController;
        // This child runs in the effect's scope, so it is cancelled when DetailScreen leaves
        // composition.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new PromoObserveSuspend(isUserPaid, false, navController).run(continuation));

        // The loading work is given to PromoViewModel.launch, with false and null as its other
        // arguments, instead of to the effect's scope.
        promoViewModel.launch(EmptyCoroutineContext.INSTANCE, false, null,
                (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new PromoLoadSuspend(promoViewModel).run(continuation));
        return Unit.INSTANCE;
    }
}
