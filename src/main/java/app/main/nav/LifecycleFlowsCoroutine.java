/*
 * Wires navigation to its event sources on each run. renderThree builds a fresh instance holding
 * the scope and the nav controller, and invokeSuspend starts twelve child jobs in that scope, then
 * returns without waiting. The view model's flow and ten debug-menu flows are collected only while
 * the lifecycle is at least STARTED, and each feeds a job that holds the nav controller. The
 * controller's events flow is collected without that gate, by a job holding the view model. All
 * jobs live until the scope is cancelled.
 */
package app.main.nav;

import androidx.lifecycle.FlowExtKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.debugmenu2.DebugMenuInterface;
import app.debugmenu2.DebugMenuRepository;
import app.coroutines.Flow;
import app.coroutines.FlowKt;
import flow.HotFlow;
import functions.ComposeSlotTriple;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.ui6.ScreenHelpers;
import app.navigation5.LaunchScreenViewModel;
import androidx.navigation.NavController;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.i_2;

public final class LifecycleFlowsCoroutine extends SuspendLambda implements ComposeSlotTriple {

    public final LaunchScreenViewModel viewModel;
    public final LifecycleOwner lifecycleOwner;
    public final DebugMenuInterface settings;
    /**
     * Set only by renderThree; invokeSuspend launches every job in this scope.
     */
    public CoroutineScope scope;
    /**
     * Set only by renderThree and handed to every job except the one that observes the
     * controller's own events.
     */
    public NavController navController;

    public LifecycleFlowsCoroutine(LaunchScreenViewModel viewModel, LifecycleOwner lifecycleOwner, DebugMenuInterface settings, Continuation completion) {

        super(3, completion);

        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.settings = settings;
    }

    @Override
    public final Object renderThree(Object a1, Object a2, Object a3) {
        CoroutineScope p_1 = (CoroutineScope) a1;
        NavController p_2 = (NavController) a2;
        Continuation p_3 = (Continuation) a3;
        // A new instance per call keeps each run's captured scope and controller separate.
        LifecycleFlowsCoroutine cont = new LifecycleFlowsCoroutine(viewModel, lifecycleOwner, settings, p_3);
        cont.scope = p_1;
        cont.navController = p_2;
        return cont.invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        CoroutineScope $this$launch = this.scope;
        NavController navController = this.navController;
        LaunchScreenViewModel viewModel = this.viewModel;
        HotFlow initialScreen = viewModel.flow;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        // The lifecycle is fetched here for the view model's flow and again for each debug flow;
        // every fetch reads the same owner.
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        Lifecycle.State state = Lifecycle.State.STARTED;
        // flowWithLifecycle stops collecting when the lifecycle drops below STARTED and starts
        // again when it returns, so nothing reaches the job while the screen is stopped.
        Flow flow = FlowExtKt.flowWithLifecycle(initialScreen, lifecycle, state);
        i_2 d = i_2.d;
        // The view model's flow drives the nav controller through FlowCollectJob.
        ScreenHelpers.asyncJob($this$launch, d, null, new FlowCollectJob(flow, false, null, navController), 2);
        HotFlow destinationKey = navController.events;
        // The controller's own events are not gated by the lifecycle; they flow back into the view
        // model.
        ScreenHelpers.asyncJob($this$launch, d, null, new SubscriptionObserverJob(destinationKey, false, null, viewModel), 2);
        // Throws ClassCastException if settings is any other DebugMenuInterface implementation.
        DebugMenuRepository debugRepo = (DebugMenuRepository) settings;
        // Each debug flow gets the same STARTED gating and its own job bound to the nav
        // controller. Reassigning collector does no harm, because each job has already captured
        // the flow it was given.
        Flow collector = FlowExtKt.flowWithLifecycle(FlowKt.c(debugRepo.blockFlow), lifecycleOwner.getLifecycle(), state);
        ScreenHelpers.asyncJob($this$launch, d, null, new SkipArgCollectRoutine(collector, false, null, navController), 2);
        collector = FlowExtKt.flowWithLifecycle(FlowKt.c(debugRepo.idFlow), lifecycleOwner.getLifecycle(), state);
        ScreenHelpers.asyncJob($this$launch, d, null, new NavigateOnEmitRoutine(collector, false, null, navController), 2);
        collector = FlowExtKt.flowWithLifecycle(FlowKt.c(debugRepo.statusFlow), lifecycleOwner.getLifecycle(), state);
        ScreenHelpers.asyncJob($this$launch, d, null, new NavigateOnEmitRoutineB(collector, false, null, navController), 2);
        collector = FlowExtKt.flowWithLifecycle(FlowKt.c(debugRepo.configFlow), lifecycleOwner.getLifecycle(), state);
        ScreenHelpers.asyncJob($this$launch, d, null, new NpsScreenFlowLambda(collector, false, null, navController), 2);
        collector = FlowExtKt.flowWithLifecycle(FlowKt.c(debugRepo.stateFlow), lifecycleOwner.getLifecycle(), state);
        ScreenHelpers.asyncJob($this$launch, d, null, new BottomSheetFlowLambda(collector, false, null, navController), 2);
        collector = FlowExtKt.flowWithLifecycle(FlowKt.c(debugRepo.eventFlow), lifecycleOwner.getLifecycle(), state);
        ScreenHelpers.asyncJob($this$launch, d, null, new ScreenFlowLambda(collector, false, null, navController), 2);
        collector = FlowExtKt.flowWithLifecycle(FlowKt.c(debugRepo.resultFlow), lifecycleOwner.getLifecycle(), state);
        ScreenHelpers.asyncJob($this$launch, d, null, new BottomSheetFlowCollector(collector, false, null, navController), 2);
        collector = FlowExtKt.flowWithLifecycle(FlowKt.c(debugRepo.errorFlow), lifecycleOwner.getLifecycle(), state);
        ScreenHelpers.asyncJob($this$launch, d, null, new NavigateFlowLambda(collector, false, null, navController), 2);
        collector = FlowExtKt.flowWithLifecycle(FlowKt.c(debugRepo.durationFlow), lifecycleOwner.getLifecycle(), state);
        ScreenHelpers.asyncJob($this$launch, d, null, new FlowCollectCoroutine(collector, false, null, navController), 2);
        collector = FlowExtKt.flowWithLifecycle(FlowKt.c(debugRepo.refreshFlow), lifecycleOwner.getLifecycle(), state);
        ScreenHelpers.asyncJob($this$launch, d, null, new SkipFlowCollectRoutine(collector, false, null, navController), 2);
        return Unit.a;
    }
}
