/*
 * Starts the work for one WorkoutStep in the given coroutine scope. Four collectors feed the
 * step's player states, the session timer's ticks, the step's completions and its events into the
 * view model and state transaction, followed by a UiLoadCoroutine for the step. create carries the
 * step, view model and transaction into a fresh instance with the scope, and invokeSuspend
 * launches all five jobs through ScreenHelpers.asyncJob without itself suspending.
 */
package app.ui5;

import app.coroutines.AwaitValueCollector;
import app.coroutines.MutableFlow;
import app.coroutines.ReadOnlyFlow;
import app.coroutines.SessionScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import app.mvi.StateViewModel;
import app.playback.WorkoutStep;
import kotlinx.coroutines.CoroutineScope;
import app.ui6.ScreenHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLaunchCoroutine extends SuspendLambda implements Function2 {
    /**
     * Scope given to create; every job below is started in it.
     */
    public /* synthetic */ Object scope;

    public final /* synthetic */ WorkoutStep source;
    public final /* synthetic */ VideoViewModel player;
    public final /* synthetic */ StateViewModel.Transaction stateFlow;

    public ScreenLaunchCoroutine(WorkoutStep step, VideoViewModel videoViewModel, StateViewModel.Transaction transaction, Continuation continuation) {
        super(2, continuation);
        this.source = step;
        this.player = videoViewModel;
        this.stateFlow = transaction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScreenLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScreenLaunchCoroutine coroutine = new ScreenLaunchCoroutine(this.source, this.player, this.stateFlow, continuation);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        WorkoutStep step = this.source;
        ReadOnlyFlow playerStates = step.getPlayerStates();
        // The four collector jobs share this context value; the load job below passes null
        // instead.
        kotlin.coroutines.i_2 context = kotlin.coroutines.i_2.d;
        // Player states reach StateCollectJob only through this AwaitValueCollector wrapper, not
        // directly.
        AwaitValueCollector awaitValueCollector = new AwaitValueCollector(playerStates);
        VideoViewModel videoViewModel = this.player;
        StateViewModel.Transaction transaction = this.stateFlow;

        ScreenHelpers.asyncJob(
                coroutineScope,
                context,
                null,
                new StateCollectJob(awaitValueCollector, false, videoViewModel, transaction),
                2
        );
        // Ticks come from the view model's sessionTimer, not from the step, and UiCollectCoroutine
        // gets only the transaction.
        SessionScope displayState = videoViewModel.sessionTimer.ticks;
        ScreenHelpers.asyncJob(
                coroutineScope,
                context,
                null,
                new UiCollectCoroutine(displayState, false, transaction),
                2
        );
        // Completions and events are collected by two different job types with different boolean
        // flags: true for completions and false for events.
        MutableFlow completions = step.getCompletions();
        ScreenHelpers.asyncJob(
                coroutineScope,
                context,
                null,
                new FlowCollectJob(completions, true, videoViewModel, transaction),
                2
        );
        MutableFlow events = step.getEvents();
        ScreenHelpers.asyncJob(
                coroutineScope,
                context,
                null,
                new FlowCollectJobWithDelay(events, false, videoViewModel, transaction),
                2
        );
        // This job is launched last, after the four collectors, with a null context and a last
        // argument of 3 instead of 2; whatever asyncJob returns for it becomes this coroutine's
        // result.
        Object screenJob =
                ScreenHelpers.asyncJob(
                        coroutineScope,
                        null, null,
                        new UiLoadCoroutine(videoViewModel, step, null),
                        3
                );
        return screenJob;
    }
}
