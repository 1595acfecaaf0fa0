/*
 * One three-argument suspend block class that releases one of four kinds of resource, picked by
 * the kind field: 0 runs a ScheduledTask and drops its completion job, 1 only dereferences a
 * ResourceHandle, 2 cancels a CancellableJob, and any other value marks a ChannelHolder completed.
 * invoke makes a fresh instance for the same resource and runs it at once, and invokeSuspend does
 * the work and returns Unit without suspending.
 */
package app.coroutine;

import app.concurrency.CancellableJob;
import app.reminder.concurrency.CompletionHandle;
import app.coroutines.api.CoroutineContinuation;
import app.coroutines.impl.SuspendBlock;
import app.coroutines.result.ResultChecks;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.flow.FlowSink;
import app.lambda.ChannelHolder;
import app.onboarding.ResourceHandle;
import functions.ComposeSlotTriple;

import kotlin.Unit;

public final class ReleaseContinuation extends SuspendBlock implements ComposeSlotTriple {
    /**
     * Picks both the cast applied to resource and the branch taken in invokeSuspend, so the two
     * switches must agree; values outside 0 to 2 are handled as a ChannelHolder.
     */
    public final int kind;
    public final Object resource;

    public ReleaseContinuation(Object resource, CoroutineContinuation continuation, int kind) {
        super(3, continuation);
        this.kind = kind;
        this.resource = resource;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuationArg) {
        int kind = this.kind;
        FlowSink sink = (FlowSink) collector;
        Throwable cause = (Throwable) error;
        CoroutineContinuation continuation = (CoroutineContinuation) continuationArg;
        switch (kind) {
            case 0:
                return new ReleaseContinuation((ScheduledTask) this.resource, continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new ReleaseContinuation((ResourceHandle) this.resource, continuation, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new ReleaseContinuation((CancellableJob) this.resource, continuation, 2).invokeSuspend(Unit.INSTANCE);
            default:
                return new ReleaseContinuation((ChannelHolder) this.resource, continuation, 3).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object target = this.resource;
        switch (this.kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(result);
                ScheduledTask scheduledTask = (ScheduledTask) target;
                scheduledTask.execute();
                // execute runs before the completion job is cancelled, and the field is cleared
                // even when it was already null, so a second run finds no job to cancel.
                if (scheduledTask.completion != null) {
                    scheduledTask.completion.cancel(null);
                }
                scheduledTask.completion = null;
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(result);
                ((ResourceHandle) target).getClass();
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(result);
                CancellableJob job = (CancellableJob) target;
                job.cancel(null);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(result);
                ChannelHolder holder = (ChannelHolder) target;
                holder.completed = true;
                return Unit.INSTANCE;
            }
        }
    }
}
