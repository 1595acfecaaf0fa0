/*
 * Coroutine block that builds a DebugEvent.Init from the captured WbPreviewArguments and hands it
 * to the captured WorkoutPreviewViewModel through handleEvent, then finishes without suspending.
 * create ignores its scope argument and copies both captured values into a new instance, so every
 * run sends an Init event for the same arguments.
 */
package app.exercise.ui;

import app.training.WbPreviewArguments;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import workout2.DebugEvent;

public final class SubmitActionContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final WorkoutPreviewViewModel viewModel;
    public final WbPreviewArguments item;

    public SubmitActionContinuation(WorkoutPreviewViewModel viewModel, WbPreviewArguments item, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object p0, kotlin.coroutines.Continuation completion) {
        // The CoroutineScope argument is dropped; only the view model, the arguments and the new
        // completion carry over.
        return new SubmitActionContinuation(this.viewModel, this.item, completion);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((SubmitActionContinuation) create((kotlinx.coroutines.CoroutineScope) p0, (kotlin.coroutines.Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        final DebugEvent.Init event = new DebugEvent.Init(this.item);
        // Runs once per invocation, so launching this block twice sends two Init events to the
        // view model.
        this.viewModel.handleEvent((DebugEvent) event);
        return Unit.INSTANCE;
    }
}
