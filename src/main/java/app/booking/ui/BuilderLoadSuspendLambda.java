/*
 * Coroutine body run when the builder screen starts. It pushes an analytics event into the view
 * model's screen events and logs the screen parameters through the view model's tracker. It then
 * starts a job that collects the view model's event flow with a collector holding the nav
 * controller and the view model. The body returns Unit at once without suspending, and only the
 * started job keeps running.
 */
package app.booking.ui;

import app.continuation.Continuation;
import app.coroutines.SharedFlow;
import app.coroutines.jvm.SuspendLambda;
import app.coroutines.state.CoroutineState;
import app.events.AnalyticsEvent;
import app.navigation.NavController2;
import app.reminder.concurrency.CoroutineScope;
import app.result.ResultKt;
import app.ui6.AnalyticsDispatcher;
import app.ui6.ScreenHelpers;
import zenlato.ZenlaToViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class BuilderLoadSuspendLambda extends SuspendLambda implements Function2 {
    public Object scope;
    public final ZenlaToViewModel viewModel;
    public final NavController2 navController;

    public BuilderLoadSuspendLambda(ZenlaToViewModel zenlaToViewModel, NavController2 navController2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = zenlaToViewModel;
        this.navController = navController2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BuilderLoadSuspendLambda lambda = new BuilderLoadSuspendLambda(this.viewModel, this.navController, continuation);
        // The scope argument is kept so that invokeSuspend can start the collector job in it.
        lambda.scope = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create and runs it with Unit as the resumed
        // value.
        return ((BuilderLoadSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure, before any event is sent.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ZenlaToViewModel viewModel = this.viewModel;
        AnalyticsEvent event = new AnalyticsEvent("A");
        AnalyticsDispatcher.dispatch(viewModel.screenEvents, event);
        Map parameters = ZenlaToViewModel.Parameters.build(ZenlaToViewModel.screenParameters);
        viewModel.tracker.logParameters(null, parameters);
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        NavController2 navController = this.navController;
        SharedFlow eventFlow = viewModel.eventFlow;
        // Collection of the event flow goes on in this job after the body has returned.
        ScreenHelpers.asyncJob(coroutineScope, context, null, new StateFlowCollector(eventFlow, false, null, navController, viewModel), 2);
        return Unit.INSTANCE;
    }
}
