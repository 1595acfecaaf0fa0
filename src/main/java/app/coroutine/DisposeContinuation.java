package app.coroutine;

import app.coroutines.api.CoroutineContinuation;
import app.coroutines.impl.SuspendBlock;
import app.coroutines.result.ResultChecks;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that cancels its owner task; the input value plays no part.
 */
public final class DisposeContinuation extends SuspendBlock implements Function2 {
    public final ScheduledTask owner;

    public DisposeContinuation(ScheduledTask owner, CoroutineContinuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final CoroutineContinuation create(Object value, CoroutineContinuation continuation) {
        ScheduledTask task = this.owner;
        DisposeContinuation copy = new DisposeContinuation(task, continuation);
        return copy;
    }

    @Override
    public final Object invoke(Object input, Object continuationArg) {
        DisposeContinuation created = (DisposeContinuation) create((Unit) input, (CoroutineContinuation) continuationArg);
        // Each invocation builds a fresh block for the given continuation and runs it at once with
        // Unit.
        return created.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the task is cancelled.
        ResultChecks.throwOnFailure(result);
        ScheduledTask scheduledTask = this.owner;
        scheduledTask.cancel();
        return Unit.INSTANCE;
    }
}
