/*
 * Coroutine body for the feedback screen that hands three coroutine bodies to A_2.h:
 * FlowCollectCoroutine over the view model's state with the analytics manager, and
 * ViewModelFlowCollector over its feedback events, both in the incoming scope, then
 * EmailFlowCollectLambda over the data store in the view model's own scope. create stores the
 * incoming scope in the scope field, which invokeSuspend reads back, so create must run first. The
 * Job returned for the third body is kept in vm.job so the next start can cancel it.
 */
package app.feedback2;

import analytics.AnalyticsManager;

import Rj.G0;
import Rj.o0_2;

import app.datastore2.DataStore;

import app.ui6.A_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import nps.feedback.EmailFlowCollectLambda;
import nps.feedback.FeedbackViewModel;

public final class ScreenStartContinuation extends SuspendLambda implements Function2 {

    public Object scope;
    public final FeedbackViewModel viewModel;
    public final AnalyticsManager analytics;

    public ScreenStartContinuation(FeedbackViewModel viewModel,
                                   AnalyticsManager analytics,
                                   Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.analytics = analytics;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScreenStartContinuation) this.create(
                (CoroutineScope) scope,
                (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        ScreenStartContinuation continuationVal =
                new ScreenStartContinuation(this.viewModel,
                        this.analytics,
                        continuation);
        // invokeSuspend reads this scope back, so invoke has to go through create rather than run
        // this instance directly.
        continuationVal.scope = scope;
        return continuationVal;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        FeedbackViewModel vm = this.viewModel;
        EmptyCoroutineContext context =
                EmptyCoroutineContext.INSTANCE;
        G0 state = vm.state;
        o0_2 stateCollector =
                new o0_2(state);
        A_2.h(scope, context, null,
                new FlowCollectCoroutine(stateCollector,
                        false,
                        this.analytics), 2);
        o0_2 eventsCollector =
                new o0_2(vm.feedbackEventsFlow);
        A_2.h(scope, context, null,
                new ViewModelFlowCollector(eventsCollector,
                        false,
                        vm), 2);
        // Cancel the previous collection before starting a new one
        Job job = vm.job;
        if (job != null) {
            job.cancel(null);
        }
        DataStore preferences =
                vm.getPeriodInteractor.repository.dataStore.get();
        // Runs in the view model's own scope rather than the screen's, and the returned Job is
        // stored so repeated starts replace the previous collection instead of adding another.
        vm.job = A_2.h(vm.scopeOwner.scope, context, null,
                new EmailFlowCollectLambda(preferences,
                        false,
                        vm), 2);
        return Unit.INSTANCE;
    }
}
